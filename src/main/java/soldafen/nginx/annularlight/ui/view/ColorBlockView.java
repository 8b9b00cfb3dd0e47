/*
 * Lays blocks left to right across the full width with gaps of an eighth of the height, each
 * block's width set by its weight; onDraw and onTouchEvent walk the same layout, so a tap maps to
 * the block drawn under it. Subclasses change what is shown through the block hooks: count,
 * colour, weight, the list position behind a block, and text. showSelectState, showLock with
 * lockRange, and selectedItem only change how blocks look and whether taps count.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of colour blocks, one per colour of the list. A tap on a block reports its position;
 * the selected block can be framed, and blocks inside the lock range are dimmed and take no taps.
 */
public class ColorBlockView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * getColorList hands out this live list, so changes made through it show on the next redraw.
     */
    protected final List<Integer> colorList = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnItemClickListener listener;
    private boolean showSelectState;
    private boolean showLock;
    private Range<Integer> lockRange;
    private int selectedItem;
    private int lockMargin;
    private int lockLineWidth;

    public ColorBlockView(Context context) {
        this(context, null);
    }

    public ColorBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    /**
     * Copies the colours, so later changes to the caller's list are not seen.
     */
    public void setColorList(List<Integer> colors) {
        colorList.clear();
        colorList.addAll(colors);
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean getShowSelectState() {
        return showSelectState;
    }

    public void setShowSelectState(boolean showSelectState) {
        this.showSelectState = showSelectState;
        invalidate();
    }

    public boolean getShowLock() {
        return showLock;
    }

    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
        invalidate();
    }

    /** Inset of the outline drawn on a locked block, and its line width (px). */
    public void setLockMargin(int lockMargin) {
        this.lockMargin = lockMargin;
        invalidate();
    }

    public void setLockLineWidth(int lockLineWidth) {
        this.lockLineWidth = lockLineWidth;
        invalidate();
    }

    public void setLockRange(Range<Integer> lockRange) {
        this.lockRange = lockRange;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        invalidate();
    }

    /** Number of blocks drawn. */
    protected int blockCount() {
        return colorList.size();
    }

    /** Colour of block i, or null for an empty slot (drawn as an outline). */
    protected Integer blockColor(int i) {
        return i < colorList.size() ? colorList.get(i) : null;
    }

    /** Relative width of block i. */
    protected float blockWeight(int i) {
        return 1f;
    }

    /** Position in the colour list that block i shows, or -1 for none. */
    protected int blockPosition(int i) {
        // A block with no list position is never locked or selected and takes no taps.
        return i < colorList.size() ? i : -1;
    }

    /** Text drawn on block i, or null. */
    protected String blockText(int i) {
        return null;
    }

    private boolean locked(int position) {
        // Both ends of lockRange count, and positions below zero are never locked.
        return showLock && lockRange != null && position >= 0 && lockRange.contains(position);
    }

    private float spacing() {
        return getHeight() / 8f;
    }

    private float unitWidth() {
        int count = blockCount();
        float weights = 0;
        for (int i = 0; i < count; i++) {
            weights += blockWeight(i);
        }
        // Width per weight unit after the gaps: width 300, height 40 and four blocks of weight 1
        // give gaps of 5 and (300 - 15) / 4 = 71.25 px each; no blocks or a zero total weight
        // gives 0.
        return weights == 0 ? 0 : (getWidth() - spacing() * (count - 1)) / weights;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = unitWidth();
        float spacing = spacing();
        float corner = getHeight() / 6f;
        float left = 0;
        paint.setTextSize(getHeight() / 3f);
        for (int i = 0; i < blockCount(); i++) {
            // left advances past each block and its gap, the same walk onTouchEvent repeats.
            rect.set(left, 0, left + unit * blockWeight(i), getHeight());
            left = rect.right + spacing;
            Integer color = blockColor(i);
            int position = blockPosition(i);
            paint.setStyle(color == null ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setColor(color == null ? Color.GRAY : color);
            canvas.drawRoundRect(rect, corner, corner, paint);
            if (locked(position)) {
                paint.setStyle(Paint.Style.FILL);
                // A translucent black layer over the block dims it.
                paint.setColor(0x99000000);
                canvas.drawRoundRect(rect, corner, corner, paint);
                if (lockLineWidth > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(lockLineWidth);
                    paint.setColor(Color.WHITE);
                    // The inset stays on rect, so a selection frame drawn below for the same block
                    // follows the inset outline.
                    rect.inset(lockMargin, lockMargin);
                    canvas.drawRoundRect(rect, corner, corner, paint);
                }
            }
            // Matched by list position, not block index, so subclasses that map blocks to
            // positions differently still frame the right block; selectedItem starts at 0, so the
            // first position is framed once the frame is shown.
            if (showSelectState && position == selectedItem) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(rect, corner, corner, paint);
            }
            String text = blockText(i);
            if (text != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                // Offsetting by half of ascent plus descent centres the glyphs vertically on the
                // block.
                canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the gesture keeps coming, but only the finger lift picks a
        // block; a tap is judged where it ends.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float unit = unitWidth();
        float left = 0;
        for (int i = 0; i < blockCount(); i++) {
            float right = left + unit * blockWeight(i);
            // Both edges count; a lift inside a gap matches no block and does nothing.
            if (event.getX() >= left && event.getX() <= right) {
                int position = blockPosition(i);
                // Empty slots and locked blocks stop the walk without selecting or reporting.
                if (position >= 0 && !locked(position)) {
                    if (showSelectState) {
                        // Selection moves only when the frame is shown; the listener is told
                        // either way.
                        setSelectedItem(position);
                    }
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
                break;
            }
            left = right + spacing();
        }
        return true;
    }
}
