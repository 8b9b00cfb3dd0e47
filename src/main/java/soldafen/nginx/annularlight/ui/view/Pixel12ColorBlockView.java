/*
 * Changes how ColorBlockView lays out its colour list through the block hooks. blockCount and
 * blockPosition map each drawn index to a list entry, which blockColor and blockText read, and
 * blockWeight widens the last block. Each setter stores its flag and redraws.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Colour blocks of a 12-pixel light: in mirror mode the list is drawn forwards then backwards,
 * the last block can be drawn three blocks wide, and blocks can carry their numbers.
 */
public class Pixel12ColorBlockView extends ColorBlockView {

    private boolean mirrorMode;
    private boolean lastBlockTriple;
    private boolean drawText;

    public Pixel12ColorBlockView(Context context) {
        super(context);
    }

    public Pixel12ColorBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirrorMode(boolean mirrorMode) {
        this.mirrorMode = mirrorMode;
        invalidate();
    }

    public void setLastBlockTriple(boolean lastBlockTriple) {
        this.lastBlockTriple = lastBlockTriple;
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    @Override
    protected int blockCount() {
        return mirrorMode ? colorList.size() * 2 : colorList.size();
    }

    @Override
    protected int blockPosition(int i) {
        // In mirror mode with 4 colours there are 8 blocks, and indices 4..7 map to 3, 2, 1, 0.
        // The last colour therefore shows twice in the middle, and the numbers run 1 2 3 4 4 3 2
        // 1.
        return i < colorList.size() ? i : blockCount() - 1 - i;
    }

    @Override
    protected Integer blockColor(int i) {
        return colorList.get(blockPosition(i));
    }

    @Override
    protected float blockWeight(int i) {
        // In mirror mode the last block is the copy of the first colour.
        return lastBlockTriple && i == blockCount() - 1 ? 3f : 1f;
    }

    @Override
    protected String blockText(int i) {
        return drawText ? String.valueOf(blockPosition(i) + 1) : null;
    }
}
