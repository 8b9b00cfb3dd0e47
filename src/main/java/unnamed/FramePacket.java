/*
 * A plain holder: data can be replaced through its setter, while the list is created empty once
 * and filled through getList, never swapped for another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One frame of a DMX animation as it is uploaded to the light: its header frame (data) and its data
 * packets (list), each a whole frame with its checksum.
 */
public class FramePacket {
    private byte[] data;
    private final List<byte[]> list = new ArrayList<>();

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public List<byte[]> getList() {
        return list;
    }
}
