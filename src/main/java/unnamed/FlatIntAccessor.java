/*
 * Reads int elements from a ByteBuffer at positions given by elementOffset, with an unsigned long
 * form.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatIntAccessor extends FlatTable {
    public FlatIntAccessor __assign(int offset, ByteBuffer byteBuffer) {
        reset(offset, 4, byteBuffer);
        return this;
    }

    public int get(int index) {
        return buffer.getInt(elementOffset(index));
    }

    public long getAsUnsigned(int index) {
        // The mask drops sign extension, so a stored -1 comes back as 4294967295.
        return get(index) & 4294967295L;
    }
}
