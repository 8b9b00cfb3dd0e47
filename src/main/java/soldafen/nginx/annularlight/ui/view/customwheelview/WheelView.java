/*
 * Draws a list of strings as a vertical wheel around the view's centre, each item two font sizes
 * tall, and turns vertical drags into a new selected index. The chain setters only store values.
 * build applies the font size, clamps the selection and requests a new measure, so it must come
 * last. Drag state is kept in downY, dragOffset and dragging between touch events; the offset
 * shifts all items while the finger moves and is cleared when it lifts.
 */
package soldafen.nginx.annularlight.ui.view.customwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text wheel: the selected item in the middle, showCount items above and below it.
 * Dragging moves the items and settles on the nearest one, which is reported to the listener;
 * a tap clicks the view and puts it in edit state (the selected item is framed).
 * Configured as a chain: lists(...).fontColor(...)...build().
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /**
     * Always a private copy of what lists or setLists received, never null.
     */
    private List<String> lists = new ArrayList<>();
    private int fontColor = Color.WHITE;
    private int fontSize = 40;
    private int showCount = 1;
    private String selectTip = "";
    /**
     * Kept in 0..size-1 by setSelectCount; an empty list leaves it at 0.
     */
    private int selectItem;
    private OnWheelChangedListener listener;
    private boolean editState;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelView lists(List<String> lists) {
        this.lists = lists == null ? new ArrayList<>() : new ArrayList<>(lists);
        return this;
    }

    public WheelView fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public WheelView fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public WheelView showCount(int showCount) {
        this.showCount = showCount;
        return this;
    }

    public WheelView selectTip(String selectTip) {
        this.selectTip = selectTip == null ? "" : selectTip;
        return this;
    }

    public WheelView select(int index) {
        // Not clamped until build runs.
        this.selectItem = index;
        return this;
    }

    public WheelView listener(OnWheelChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        paint.setTextSize(fontSize);
        setSelectCount(selectItem);
        requestLayout();
    }

    /** Replaces the items, keeping the selected index inside the new list. */
    public void setLists(List<? extends String> lists) {
        this.lists = lists == null ? new ArrayList<>() : new ArrayList<>(lists);
        setSelectCount(selectItem);
    }

    public void setSelectCount(int index) {
        // Index 7 on 5 items gives 4, and -2 gives 0. With no items the upper bound is -1 and the
        // result is 0.
        selectItem = Math.max(0, Math.min(index, lists.size() - 1));
        invalidate();
    }

    public int getSelectItem() {
        return selectItem;
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
        invalidate();
    }

    private float itemHeight() {
        // A font size of 40 gives 80-pixel items.
        return fontSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With showCount 1 at font 40 there are three items of 80, so the height is 240 plus
        // padding. The wanted width is four font sizes, 160.
        int height = (int) (itemHeight() * (showCount * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(fontSize * 4, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set again on every draw, so a font size changed without build still draws at that size.
        paint.setTextSize(fontSize);
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Offset from an item's centre to the baseline that centres the glyphs vertically on it.
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < lists.size(); i++) {
            float y = centerY + (i - selectItem) * itemHeight + dragOffset;
            // Items more than one item height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // While dragging, no item is highlighted or given the tip; all are grey.
            boolean centre = i == selectItem && !dragging;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(centre ? fontColor : Color.GRAY);
            canvas.drawText(centre ? lists.get(i) + selectTip : lists.get(i), centerX, y + baseline, paint);
        }
        if (editState) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(fontColor);
            canvas.drawRect(2, centerY - itemHeight / 2f, getWidth() - 2, centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                // Once past the touch slop, the gesture stays a drag even if the finger comes
                // back.
                dragging = dragging || Math.abs(dragOffset) > touchSlop;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Dragging up 130 px with 80-px items gives -(-130)/80 = 1.625, rounded to 2,
                    // so the selection moves two items further down the list before clamping.
                    int moved = Math.round(-dragOffset / itemHeight());
                    // Cleared before the new index is set, so the redraw shows the wheel at rest.
                    dragOffset = 0;
                    dragging = false;
                    setSelectCount(selectItem + moved);
                    // The listener is called after every drag, even when clamping keeps the same
                    // index.
                    if (listener != null) {
                        listener.onItemSelected(selectItem);
                    }
                } else {
                    dragOffset = 0;
                    // A tap that never passes the slop counts as a click, and performClick turns
                    // on the edit frame.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // Only setEditState(false) from outside removes the frame again.
        setEditState(true);
        return handled;
    }
}
