/*
 * Rebuilds a zzak from a Parcel written in the SafeParcelReader format. It scans field headers up
 * to the end offset from validateObjectHeader, keeps field 1 as a byte[][] and skips every other
 * field. ensureAtEnd then checks that the scan stopped exactly at that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzak;

public final class ByteArrayArrayCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[][] createByteArrayArray = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                // If field 1 is missing, null goes to the constructor; if it repeats, the last
                // copy wins.
                createByteArrayArray = SafeParcelReader.createByteArrayArray(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzak(createByteArrayArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzak[i];
    }
}
