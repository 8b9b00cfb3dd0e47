/*
 * Shows a grid of numbered colour squares, one TextView child per StreamerColor bean, laid out row
 * by row in a fixed numRows by numColumns area. Each square is coloured from its bean's colour
 * temperature, from its hue and saturation, or as black. setColorBeans or setNoAnimColorBeans
 * creates the children, and the refresh and selection methods then reach child i through position,
 * expecting it to match the bean's colorIdx. A click reports to the SquareClickListener and
 * restyles the squares. In multi-choice mode the click toggles the bean in selectedColors, and
 * selectAllColor, clearMultipleSelectList and setSquareViewColor work on that same list.
 */
package soldafen.nginx.annularlight.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.streamer.StreamerColor;

import unnamed.DensityUtils2;
import unnamed.ColorUtils;

public class ColorBlockView extends ViewGroup {

    private Context context;
    /**
     * Grid shape in squares; only numRows can be changed from outside, and together they fix the
     * measured size of the view.
     */
    private int numRows = 4;
    private int numColumns = 8;
    /**
     * Pixel values; the constructor replaces both defaults with 35dp and 5dp converted by
     * DensityUtils2.
     */
    private int squareSize = 150;   // 设置默认方块大小
    private int squareSpacing = 10; // 设置默认方块之间的间距
    private static final String TAG = ColorBlockView.class.getSimpleName();

    /**
     * Copy of the beans last passed to setColorBeans; entry i describes child view i.
     */
    private List<StreamerColor> colorBeans;
    private SquareClickListener listener;
    private boolean singleChoice = true;
    /**
     * Beans currently chosen in multi-choice mode, matched by colorIdx; this same list object is
     * handed to onMultipleSquareClick.
     */
    private List<StreamerColor> selectedColors = new ArrayList<>();
    private int index = 0;


    public ColorBlockView(Context context) {
        this(context, null);
    }

    public ColorBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        squareSize = DensityUtils2.dp2px(context, 35);
        squareSpacing = DensityUtils2.dp2px(context, 5);
    }

    /**
     * Builds one square for a bean and appends it as the last child, so beans must be added in the
     * order their squares should appear. The label is colorIdx plus one, so index 0 shows 1. Type
     * 0 passes cct times 100 to CCTToColor (a cct of 56 gives 5600), type 1 uses hue and
     * saturation, type 2 is black, and any other type leaves the square with no background.
     */
    private void addSquare(final StreamerColor color) {
        TextView textView = new TextView(getContext());
        textView.setText((color.getColorIdx() + 1) + "");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(DensityUtils2.px2sp(context, 45.0f));
        textView.setGravity(Gravity.CENTER);

        switch (color.getColorType()) {
            case 0:
                setUnStartSelectRoundCornerBackground(textView, ColorUtils.CCTToColor(color.getCct() * 100), DensityUtils2.dp2px(context, 5));
                break;
            case 1:
                setUnStartSelectRoundCornerBackground(textView, ColorUtils.HSVToColor(color.getHue(), color.getSat()), DensityUtils2.dp2px(context, 5));
                break;
            case 2:
                setUnStartSelectRoundCornerBackground(textView, Color.BLACK, 15);
                break;

        }

        // The square's bean; setColorBeans hands a reused square the bean it now shows.
        textView.setTag(color);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StreamerColor bean = (StreamerColor) v.getTag();
                if (listener != null) {
                    // Multi-choice toggles by colorIdx rather than by object identity, so a
                    // different bean instance with the same index still deselects.
                    if (!singleChoice) {
                        int index = -1;
                        for (int j = 0; j < selectedColors.size(); j++) {
                            if (selectedColors.get(j).getColorIdx() == bean.getColorIdx()) {
                                index = j;
                                break;
                            }
                        }
                        if (index != -1) {
                            selectedColors.remove(index);
                        } else {
                            selectedColors.add(bean);
                        }
                        multipleRefreshChilfView(selectedColors);
                        listener.onMultipleSquareClick(selectedColors);
                    } else {
                        // Single choice keeps no selection list; only the clicked square is
                        // highlighted and every other square is dimmed.
                        listener.onSquareClick(bean, bean.getColorIdx());
                        refreshChilfView(bean);
                    }
                } else {
                    // Without a listener a click changes nothing, not even the selection or the
                    // styles.
                    Log.e(TAG, "onClick: null");
                }
            }
        });
        addView(textView);

        // 添加动画效果
        final ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 0f, 1f);
        final ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 0f, 1f);
        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorX.setDuration(150);
        animatorY.setDuration(150);
        alphaAnim.setDuration(150);
        animatorX.start();
        animatorY.start();
        alphaAnim.start();
    }

    /**
     * 单选时刷新View
     * @param color
     */
    private void refreshChilfView(StreamerColor color) {
        // Compares child position i with the clicked bean's colorIdx, so this relies on the
        // squares being in colorIdx order. The match gets the selected style in the clicked bean's
        // colour, and each other square is redrawn dimmed to 40% from its own bean in colorBeans.
        for (int i = 0; i < colorBeans.size(); i++) {
            TextView textView = (TextView) getChildAt(i);
            if (i == color.getColorIdx()) {
                switch (color.getColorType()) {
                    case 0:
                        setSelectRoundCornerBackground(textView, ColorUtils.CCTToColor(color.getCct() * 100), 15);
                        break;
                    case 1:
                        setSelectRoundCornerBackground(textView, ColorUtils.HSVToColor(color.getHue(), color.getSat()), 15);
                        break;
                    case 2:
                        setSelectRoundCornerBackground(textView, Color.BLACK, 15);
                        break;
                }
            } else {
                switch (colorBeans.get(i).getColorType()) {
                    case 0:
                        setUnSelectRoundCornerBackground(getChildAt(i), ColorUtils.CCTToColor(colorBeans.get(i).getCct() * 100), 15);
                        break;
                    case 1:
                        setUnSelectRoundCornerBackground(getChildAt(i), ColorUtils.HSVToColor(colorBeans.get(i).getHue(), colorBeans.get(i).getSat()), 15);
                        break;
                    case 2:
                        setUnSelectRoundCornerBackground(getChildAt(i), Color.BLACK, 15);
                        break;
                }
            }
        }
    }

    /**
     * 多选时刷新View
     * @param colorBeen
     */
    private void multipleRefreshChilfView(List<StreamerColor> colorBeen) {
        // For each square, searches the selection for a bean whose colorIdx equals the square's
        // position; a hit is drawn selected in that bean's colour, a miss dimmed from colorBeans.
        // Example: a selection holding colorIdx 1 and 3 lights squares 1 and 3 and dims the rest.
        for (int i = 0; i < colorBeans.size(); i++) {
            TextView textView = (TextView) getChildAt(i);
            int index = -1;
            StreamerColor bean = null;
            for (int j = 0; j < colorBeen.size(); j++) {
                bean = colorBeen.get(j);
                if (i == bean.getColorIdx()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                switch (bean.getColorType()) {
                    case 0:
                        setSelectRoundCornerBackground(textView, ColorUtils.CCTToColor(bean.getCct() * 100), 15);
                        break;
                    case 1:
                        setSelectRoundCornerBackground(textView, ColorUtils.HSVToColor(bean.getHue(), bean.getSat()), 15);
                        break;
                    case 2:
                        setSelectRoundCornerBackground(textView, Color.BLACK, 15);
                        break;
                }
            } else {
                switch (colorBeans.get(i).getColorType()) {
                    case 0:
                        setUnSelectRoundCornerBackground(getChildAt(i), ColorUtils.CCTToColor(colorBeans.get(i).getCct() * 100), 15);
                        break;
                    case 1:
                        setUnSelectRoundCornerBackground(getChildAt(i), ColorUtils.HSVToColor(colorBeans.get(i).getHue(), colorBeans.get(i).getSat()), 15);
                        break;
                    case 2:
                        setUnSelectRoundCornerBackground(getChildAt(i), Color.BLACK, 15);
                        break;
                }
            }
        }
        for (int i = 0; i < colorBeans.size(); i++) {
            TextView textView = (TextView) getChildAt(i);
        }
    }

    /**
     * Selected look: filled rounded rectangle with a 1dp white border at full opacity; cornerSize
     * is in pixels.
     */
    private void setSelectRoundCornerBackground(View view, int color, int cornerSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerSize);
        drawable.setStroke(DensityUtils2.dp2px(context, 1), Color.WHITE);

        view.setBackground(drawable);
        view.setAlpha(1.0f);
    }

    /**
     * Unselected look: same shape without a border and with the whole view at 40% opacity, which
     * also fades the number.
     */
    private void setUnSelectRoundCornerBackground(View view, int color, int cornerSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerSize);

        view.setBackground(drawable);
        view.setAlpha(0.4f);
    }

    /**
     * Initial look used when squares are created or re-bound: no border and full opacity, so
     * nothing appears selected or dimmed.
     */
    private void setUnStartSelectRoundCornerBackground(View view, int color, int cornerSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerSize);

        view.setBackground(drawable);
        view.setAlpha(1.0f);
    }

    /**
     * Shrinks and fades the given square over 150 ms and removes it only when the X scale
     * animation ends, so until then it stays a child and counts toward getChildCount.
     */
    public void animateRemoveSquare(final TextView textView) {
        if (getChildCount() > 0) {

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f, 0f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f, 0f);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f);
            animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorX.setDuration(150);
            animatorY.setDuration(150);
            alphaAnim.setDuration(150);
            animatorX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束后移除方块
                    removeView(textView);
                }
            });
            animatorX.start();
            animatorY.start();
            alphaAnim.start();
        }
    }

    public int getColorRowHeight() {
        // Vertical distance in pixels from one row's top to the next.
        return squareSize + squareSpacing;
    }

    public void refreshView() {
        // Only redraws; it neither re-measures nor restyles the squares.
        invalidate();
    }

    public void clearMultipleSelectList() {
        // Has effect only in multi-choice mode, and the listener must already be set because it is
        // called directly. Square styles are not changed here.
        if (!singleChoice) {
            selectedColors.clear();
            listener.onMultipleSquareClick(selectedColors);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children row-major from this view's own top-left corner, not from the given
        // bounds. Example with 8 columns: child 10 is row 1, column 2, at x = 2 × (squareSize +
        // squareSpacing).
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / numColumns;
            int column = i % numColumns;
            int x = column * (squareSize + squareSpacing);
            int y = row * (squareSize + squareSpacing);
            child.layout(x, y, x + squareSize, y + squareSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested specs are not consulted; size comes only from the grid. If squareSize is
        // 70 px and spacing 10 px, width is 8 × 80 − 10 = 630 and height 4 × 80 − 10 = 310, since
        // no spacing follows the last column or row.
        int totalWidth = numColumns * (squareSize + squareSpacing) - squareSpacing;
        int totalHeight = numRows * (squareSize + squareSpacing) - squareSpacing;
        setMeasuredDimension(totalWidth, totalHeight);

        // Every child is forced to exactly squareSize in both directions.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(
                    MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY)
            );
        }
    }

    public void selectAllColor(StreamerColor colorBean) {
        // Selects every bean in colorBeans, restyles all squares as selected and reports the list;
        // colorBeans and the listener must both be set.
        selectedColors.clear();
        selectedColors.addAll(colorBeans);
        multipleRefreshChilfView(selectedColors);
        listener.onMultipleSquareClick(selectedColors);
    }

    public void setColorBeans(List<StreamerColor> colorBeans) {
        // First call: copies the list and creates one square per bean.
        if (this.colorBeans == null) {
            this.colorBeans = new ArrayList<>();
            this.colorBeans.addAll(colorBeans);
            for (StreamerColor bean : this.colorBeans) {
                addSquare(bean);
            }
        } else {
            // Shrinking: animates out children from the old last index down to the new size.
            // Example: old 10, new 6 gives startIndex 5, so children 9, 8, 7 and 6 go; an empty
            // new list gives startIndex −1, which no index matches, so every child goes.
            if (this.colorBeans.size() > colorBeans.size()) {
                int startIndex = colorBeans.size() - 1;
                for (int i = this.colorBeans.size() - 1; i >= 0; i--) {
                    if (startIndex == i) {
                        break;
                    }
                    animateRemoveSquare((TextView) getChildAt(i));
                }
                this.colorBeans.clear();
                this.colorBeans.addAll(colorBeans);
            } else {
                // Growing or equal size: adds squares only for positions past the old size, e.g.
                // old 6 and new 10 adds beans 6 to 9; existing squares are kept and re-bound
                // below.
                for (int i = this.colorBeans.size(); i < colorBeans.size(); i++) {
                    addSquare(colorBeans.get(i));
                }
                this.colorBeans.clear();
                this.colorBeans.addAll(colorBeans);
            }
        }
        invalidate();
        // Resets every remaining square to the initial unselected style with the new bean colours,
        // and gives it the new bean for its clicks. During a shrink, getChildAt(i) here still
        // includes views that are animating out, but only the first size() children are restyled.
        for (int i = 0; i < this.colorBeans.size(); i++) {
            getChildAt(i).setTag(this.colorBeans.get(i));
            switch (this.colorBeans.get(i).getColorType()) {
                case 0:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), ColorUtils.CCTToColor(this.colorBeans.get(i).getCct() * 100), 15);
                    break;
                case 1:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), ColorUtils.HSVToColor(this.colorBeans.get(i).getHue(), this.colorBeans.get(i).getSat()), 15);
                    break;
                case 2:
                    setUnStartSelectRoundCornerBackground(getChildAt(i), Color.BLACK, 15);
                    break;
            }
        }
    }

    /**
     * Replaces the list and rebuilds every square at once: old children are removed without the
     * exit animation, and each new square still runs the entrance animation from addSquare. Unlike
     * setColorBeans, no square is reused.
     */
    @Deprecated
    public void setNoAnimColorBeans(List<StreamerColor> colorBeans) {
        if (this.colorBeans == null) {
            this.colorBeans = new ArrayList<>();
        }
        if (this.colorBeans.size() > 0) {
            this.colorBeans.clear();
        }
        this.colorBeans.addAll(colorBeans);
        removeAllViews();


        for (StreamerColor bean : this.colorBeans) {
            addSquare(bean);
        }
        invalidate();
    }

    /**
     * Takes effect on the next measure pass, where the measured height is numRows rows.
     */
    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    /**
     * The argument is in dp and is converted to pixels before the layout request.
     */
    public void setSquareSize(int squareSize) {
        this.squareSize = DensityUtils2.dp2px(context, squareSize);
        requestLayout();
        invalidate();
    }

    public void setSquareSpacing(int squareSpacing) {
        this.squareSpacing = DensityUtils2.dp2px(context, squareSpacing);
        requestLayout();

    }

    public void setOnSquareClickListener(SquareClickListener listener) {
        this.listener = listener;
    }

    /**
     * Paints every square in selectedColors, found by using colorIdx as child position, with the
     * one given colour in the selected style; other squares and the beans themselves are left as
     * they are.
     */
    public void setSquareViewColor(StreamerColor color) {
        for (int i = 0; i < selectedColors.size(); i++) {
            TextView textView = (TextView) getChildAt(selectedColors.get(i).getColorIdx());
            switch (color.getColorType()) {
                case 0:
                    setSelectRoundCornerBackground(textView, ColorUtils.CCTToColor(color.getCct() * 100), 15);
                    break;
                case 1:
                    setSelectRoundCornerBackground(textView, ColorUtils.HSVToColor(color.getHue(), color.getSat()), 15);
                    break;
                case 2:
                    setSelectRoundCornerBackground(textView, Color.BLACK, 15);
                    break;
            }
        }
    }

    /**
     * Switching mode does not clear selectedColors or restyle the squares.
     */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * onSquareClick fires in single-choice mode with the bean's colorIdx as position;
     * onMultipleSquareClick receives the live selectedColors list.
     */
    public interface SquareClickListener {
        /**
         * @param position 被点击block的索引
         */
        void onSquareClick(StreamerColor streamerColor, int position);

        void onMultipleSquareClick(List<StreamerColor> colorBeens);
    }
}
