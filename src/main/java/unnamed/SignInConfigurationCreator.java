/*
 * Rebuilds a SignInConfiguration from a Parcel in the SafeParcel format, reading a string from
 * field 2 and GoogleSignInOptions from field 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String stringField = null;
        // validateObjectHeader returns the parcel position where this object's data ends, which
        // bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInOptions signInOptions = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    stringField = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    signInOptions = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped using their header, so parcels with extra
                    // fields still read; any absent field stays null.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SignInConfiguration(stringField, signInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
