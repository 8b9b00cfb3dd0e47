/*
 * Immutable pair of a channel number and its display label, read through the two getters.
 */
package unnamed;

/**
 * A DMX channel of the screens' channel lists: the block's start channel and its label ("CH.001").
 */
public class ChannelItem {
    private final int ch;
    private final String chString;

    public ChannelItem(int ch, String chString) {
        this.ch = ch;
        this.chString = chString;
    }

    public int getCh() {
        return ch;
    }

    public String getChString() {
        return chString;
    }
}
