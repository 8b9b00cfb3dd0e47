/*
 * Reads a zzab from a parcel by scanning its fields for field id 1 as a long, and creates typed
 * zzab arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzab;

public final class SingleLongCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        long value = 0;
        // If field 1 repeats, the last value wins. If it is absent, value stays 0. Any other field
        // id is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzab(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzab[size];
    }
}
