/*
 * Rebuilds a MethodInvocation from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where the object ends, then loops over field headers, using each field id to
 * fill one of nine locals. Finally it checks that reading stopped exactly at that end before
 * calling the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    /**
     * Creates a MethodInvocation from a parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        String firstString = null;
        int fourthInt = 0;
        // If field 9 is absent, this value stays -1 rather than 0, unlike the other ints.
        int fifthInt = -1;
        String secondString = null;
        // Fields may arrive in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    fourthInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    fifthInt = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not end exactly at the position given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: ints 1 to 3, longs 4 and 5, strings 6 and
        // 7, then ints 8 and 9. A parcel holding only fields 1 and 7 yields zero ints and longs, a
        // null first string and -1 last.
        return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
