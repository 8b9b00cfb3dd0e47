/*
 * Rebuilds a PublicKeyCredentialRpEntity from a SafeParcel-encoded Parcel by reading three string
 * fields, and creates typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

public final class RpEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String id = null;
        String name = null;
        String idRaw = null;
        // Reads the object header and returns the offset where this object ends, which bounds the
        // loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order. Absent ones stay null, a repeated id keeps its last
            // value, and unknown ids are skipped by their encoded length.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    idRaw = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments are taken from fields 2, 3 and 4, in that order.
        return new PublicKeyCredentialRpEntity(idRaw, name, id);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRpEntity[size];
    }
}
