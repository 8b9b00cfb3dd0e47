/*
 * Joins byte arrays end to end into one new array: a first pass sums the lengths, a second copies
 * each array in order.
 */
package unnamed;

public final class ByteArrays {
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (int i = 0; i < arrays.length; i++) {
            // With no arguments the result has length 0; a null element throws here.
            length += arrays[i].length;
        }
        byte[] target = new byte[length];
        int offset = 0;
        for (int i = 0; i < arrays.length; i++) {
            byte[] arr = arrays[i];
            int len = arr.length;
            System.arraycopy(arr, 0, target, offset, len);
            offset += len;
        }
        return target;
    }
}
