/*
 * Rebuilds a BeginSignInResult from a SafeParcel-format Parcel by walking field headers up to the
 * end offset taken from the object header, keeping field 1 as a PendingIntent and skipping every
 * other field.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null if field 1 never appears; a repeated field 1 overwrites the earlier value.
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BeginSignInResult(pendingIntent);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new BeginSignInResult[size];
  }
}
