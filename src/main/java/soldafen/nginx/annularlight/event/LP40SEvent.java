/*
 * Stores the byte array by reference, so getData returns the sender's array, not a copy.
 */
package soldafen.nginx.annularlight.event;

public class LP40SEvent {
    private byte[] data;

    public LP40SEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
