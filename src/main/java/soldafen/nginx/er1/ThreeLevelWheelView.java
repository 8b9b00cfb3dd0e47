/*
 * Lays three WheelView columns side by side in equal thirds and reports their combined selection.
 * The constructor builds the wheels and hooks each one's selection callback to a single shared
 * listener field, so whichever wheel settles, the listener receives all three current positions
 * read through getCurrentItems. setNPicker and setCurrentItems fill and position the wheels in a
 * fixed order, index 0 to 2, and the styling setters apply one value to every wheel. A pair of
 * divider lines is drawn over the children in dispatchDraw once setDividerColor has been called.
 */
package soldafen.nginx.er1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Three wheels side by side (for example hours, minutes, seconds) with independent lists; a
 * settled wheel reports the three selected positions.
 */
public class ThreeLevelWheelView extends LinearLayout {

    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    /**
     * Index 0, 1 and 2 match options1, options2 and options3 in every method of this class.
     */
    private final WheelView[] wheels = new WheelView[3];
    private final Paint dividerPaint = new Paint();
    private OnOptionsSelectChangeListener listener;
    /**
     * Stays false until setDividerColor runs; nothing in this class sets it back, so once turned
     * on the lines stay drawn.
     */
    private boolean divider;

    public ThreeLevelWheelView(Context context) {
        this(context, null);
    }

    public ThreeLevelWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            // Every wheel gets the same callback, which ignores its own position argument and
            // reads all three wheels, so the listener always sees a full triple; with no listener
            // set the event is dropped.
            wheels[i].setOnItemSelectedListener((picker, data, position) -> {
                if (listener != null) {
                    int[] items = getCurrentItems();
                    listener.onOptionsSelectChanged(items[0], items[1], items[2]);
                }
            });
            // Width 0 with weight 1 gives each wheel an equal third of the row, e.g. 120px each in
            // a 360px-wide view.
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        wheels[0].setData(options1);
        wheels[1].setData(options2);
        wheels[2].setData(options3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItemPosition(), wheels[1].getCurrentItemPosition(), wheels[2].getCurrentItemPosition()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setSelectedItemPosition(option1);
        wheels[1].setSelectedItemPosition(option2);
        wheels[2].setSelectedItemPosition(option3);
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    /** The wheels here are always independent lists: a linked picker's lists are not supported. */
    public void setLinkage(boolean linkage) {
    }

    /** The wheels stop at their first and last items; they do not wrap round. */
    public void setCyclic(boolean cyclic) {
    }

    /** As setCyclic, for one wheel. */
    public void setSingleCyclic(int wheel, boolean cyclic) {
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setSelectedItemTextColor(color);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setItemTextColor(color);
    }

    /** The items' text size, in sp. */
    public void setTextContentSize(int size) {
        // Converts sp to pixels with the display's scaledDensity and rounds, e.g. 16sp at a
        // scaledDensity of 2.0 gives 32px.
        for (WheelView wheel : wheels) wheel.setItemTextSize(Math.round(size * getResources().getDisplayMetrics().scaledDensity));
    }

    /** The rows keep the wheels' fixed height. */
    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setWheelBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Draws a line above and below the centre row in this colour. */
    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        divider = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (divider) {
            // The band between the lines is a fifth of the height, centred: in a 300px-high view
            // rowHalf is 30 and centre is 150, so the lines fall at y 120 and 180. Drawing after
            // super puts them over the wheels.
            float rowHalf = getHeight() / 10f;
            float centre = getHeight() / 2f;
            canvas.drawLine(0, centre - rowHalf, getWidth(), centre - rowHalf, dividerPaint);
            canvas.drawLine(0, centre + rowHalf, getWidth(), centre + rowHalf, dividerPaint);
        }
    }
}
