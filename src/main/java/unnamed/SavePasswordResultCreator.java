/*
 * Rebuilds a SavePasswordResult from a SafeParcel-encoded Parcel by scanning field headers up to
 * the object's end, keeping field 1 as a PendingIntent and skipping every other field.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Fields may arrive in any order; if field 1 appears twice the later one wins, and if it
        // is absent the result holds null.
        while (parcel.dataPosition() < objectEnd) {
            int objectHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(objectHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, objectHeader);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, objectHeader, PendingIntent.CREATOR);
            }
        }
        // Fails if reading did not stop exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new SavePasswordResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavePasswordResult[size];
    }
}
