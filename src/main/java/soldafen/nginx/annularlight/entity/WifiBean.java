/*
 * Pairs an int index with a byte array; the array is kept and returned as the same reference, and
 * neither value is checked.
 */
package soldafen.nginx.annularlight.entity;

/**
 * wifi实例化
 */
public class WifiBean {
    private int index;
    private byte[] charArray;

    public byte[] getCharArray() {
        return charArray;
    }

    public int getIndex() {
        return index;
    }

    public void setCharArray(byte[] charArray) {
        this.charArray = charArray;
    }

    public void setIndex(int index) {
        this.index = index;
    }


}
