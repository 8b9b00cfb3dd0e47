/*
 * Rebuilds an AuthorizationResult from a Parcel written in the safe-parcel format. It reads tagged
 * fields in any order until the object's end, keeps the six it knows, and passes them to the
 * constructor; newArray supplies typed arrays for Parcelable array reads.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationResultCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Returns the position where this object's data ends; the loop below stops there.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        String s1 = null;
        String s2 = null;
        ArrayList<String> list = null;
        GoogleSignInAccount account = null;
        PendingIntent intent = null;
        do
        {
            if (parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(j))
            {
            // Unknown field ids are skipped rather than rejected, so a parcel that carries extra
            // fields still decodes.
            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;

            // Field ids 1 to 6 map in order to the six constructor arguments; an id that never
            // appears leaves its argument null.
            case 1:
                s = SafeParcelReader.createString(parcel, j);
                break;

            case 2:
                s1 = SafeParcelReader.createString(parcel, j);
                break;

            case 3:
                s2 = SafeParcelReader.createString(parcel, j);
                break;

            case 4:
                list = SafeParcelReader.createStringList(parcel, j);
                break;

            case 5:
                account = SafeParcelReader.createParcelable(parcel, j, GoogleSignInAccount.CREATOR);
                break;

            case 6:
                intent = SafeParcelReader.createParcelable(parcel, j, PendingIntent.CREATOR);
                break;
            }
        } while (true);
        // Checks that the reader stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AuthorizationResult(s, s1, s2, list, account, intent);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthorizationResult[i];
    }
}
