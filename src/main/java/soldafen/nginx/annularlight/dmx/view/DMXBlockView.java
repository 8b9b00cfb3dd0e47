/*
 * Draws a grid of numbered rounded squares, one per block, coloured from each block's model and
 * outlined in white when selected. onMeasure runs first: it picks the column and row counts from
 * blockNum, then the cell size, spacing, corner radius and text size from sizeType and the column
 * count, and fixes the view to exactly that size. onDraw reads those shared fields to place cells
 * row by row, with indexes starting at 1, and reports a size to the listener on every draw. When
 * clicking is enabled, onTouchEvent maps press and release points to a cell, toggles select and
 * reports the zero-based index. setDMXBlockList and setBlockNum change blockNum, then request both
 * a new layout and a redraw.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;

import unnamed.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class DMXBlockView extends View {
    /**
     * Shared by every cell for both fill and outline, so each draw path sets style and colour
     * again before drawing.
     */
    private Paint blockPaint;
    private Paint textPaint;
    /**
     * 2dp in pixels, used as the width of the white outline around selected cells.
     */
    private int strokeWidth;
    /**
     * Number of cells drawn. It is set directly by setBlockNum or taken from the list size in
     * setDMXBlockList.
     */
    private int blockNum = 1;
    /**
     * Computed in onMeasure. It stays 0 until the first measure, so an earlier onDraw draws no
     * cells.
     */
    private int column = 0;
    private int row = 0;
    /**
     * Pixel values overwritten in onMeasure for sizeType 0 or 1. Any other sizeType keeps the
     * current size, spacing, radius and text size.
     */
    private float size = 100;
    private float spacing = 10;
    /**
     * Starts at 10dp from initConfig. onMeasure replaces it with 8dp for the large style or 4dp
     * for the small style.
     */
    private float radius;
    /**
     * One-based index of the cell last chosen by a tap, or -1 for none. It is drawn only for cells
     * that have no model entry.
     */
    private int select = -1;
    /**
     * One-based cell index under the last ACTION_DOWN, compared with the release point to confirm
     * a tap.
     */
    private int tempSelect = -1;
    private boolean isShowNum = true;
    /**
     * 0 selects the large layout and 1 the small one, applied at the next measure.
     */
    private int sizeType = 0;
    /**
     * Pixel size from the last onMeasure, passed to the listener's viewSize.
     */
    private int width,height;
    /**
     * Defaults to false, so touches are consumed but ignored until setClick(true).
     */
    private boolean isClick = false;
    private OnBlockClickListener onBlockClickListenerTemp;

    /**
     * The view's own list. Entry i describes cell i+1, and the list is refilled by
     * setDMXBlockList.
     */
    private List<NWDMXColorBlockModel> nwDMXColorBlockModels;

    /**
     * onItemClick receives a zero-based index. viewSize is called from every onDraw when a
     * listener is set.
     */
    public interface OnBlockClickListener {
        void onItemClick(int index);

        void onMultipleChoice(List<NWDMXColorBlockModel> nwDMXColorBlockModelsList);

        void viewSize(int width, int height);
    }

    public DMXBlockView(Context context) {
        this(context, null);
    }


    public DMXBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMXBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    /**
     * Sets the default grey fill, white text and a 10dp corner radius. onMeasure later replaces
     * the radius and text size.
     */
    private void initConfig() {
        strokeWidth = dpToPx(getContext(), 2);
        blockPaint = new Paint();
        blockPaint.setColor(Color.parseColor("#736D74"));
        blockPaint.setStyle(Paint.Style.FILL);
        blockPaint.setStrokeWidth(strokeWidth);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        radius = dpToPx(getContext(), 10);
    }

    /**
     * The int cast truncates toward zero. For example, 2dp at density 2.75 gives 5.5 and then 5
     * pixels.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Divides by densityDpi/160 and rounds. For example, 100px at 480dpi gives 100/3 = 33.3 and
     * then 33.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return (Math.round(px/(density/DisplayMetrics.DENSITY_DEFAULT)));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Visits cells row-major. Cell (i, j) spans size pixels and starts one spacing in from the
        // grid edge.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                // For example, with size 70 and spacing 4, column j=2 gives left = 2*74+4 = 152
                // and right = 222.
                float left = j * (size + spacing) + spacing;
                float top = i * (size + spacing) + spacing;
                float right = left + size;
                float bottom = top + size;
                // With 3 columns, row i=1 and column j=0 give index 4, so numbering runs left to
                // right and then down.
                int index = i * column + j + 1;
                // Trailing slots in the last row are left blank. For example, blockNum 5 in a 3x2
                // grid skips slot 6.
                if (index <= blockNum) { // 绘制有数据
                    // A cell uses its model only when the list has an entry for it. Otherwise it
                    // is drawn grey, with an outline if it matches select.
                    if (nwDMXColorBlockModels!=null&&index<=nwDMXColorBlockModels.size()){
                        NWDMXColorBlockModel nwdmxColorBlockModel = nwDMXColorBlockModels.get(index-1);
                        // A colorType of 0 takes the CCT branch, and any other value takes the HSI
                        // branch.
                        if (nwdmxColorBlockModel.getColorType() == 0) {
                            // Zero brightness shows the same grey as an empty cell instead of a
                            // computed colour.
                            if (nwdmxColorBlockModel.getCctBrightness() == 0) {
                                blockPaint.setColor(Color.parseColor("#736D74"));
                            } else {
                                // mapToRange maps brightness 0–100 onto 50–100, so a non-zero
                                // value gives at least 50. For example, 20 maps to 60.
                                float brightness = mapToRange(nwDMXColorBlockModels.get(index - 1).getCctBrightness(), 50, 100);
                                int color = ColorUtils.CCTToColor(nwDMXColorBlockModels.get(index - 1).getCct() * 100, brightness);
                                blockPaint.setColor(color);
                            }
                        } else {
                            if (nwdmxColorBlockModel.getHsiBrightness() == 0) {
                                blockPaint.setColor(Color.parseColor("#736D74"));
                            } else {
                                float brightness = mapToRange(nwDMXColorBlockModels.get(index - 1).getHsiBrightness(), 50, 100);
                                int color = ColorUtils.HSVToColor(nwDMXColorBlockModels.get(index - 1).getHue(), nwDMXColorBlockModels.get(index - 1).getSat(), brightness);
                                blockPaint.setColor(color);
                            }
                        }
                        // A selected cell is filled first, then stroked in white over the same
                        // rectangle. Leaving the paint in STROKE and white is harmless because
                        // every branch resets both before drawing.
                        if (nwdmxColorBlockModel.isSelected()) { // 选中状态
                            blockPaint.setStyle(Paint.Style.FILL);
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);

                            blockPaint.setStyle(Paint.Style.STROKE);
                            blockPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);
                        } else {
                            blockPaint.setStyle(Paint.Style.FILL);
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);
                        }
                    } else {
                        // Cells without a model fall back to the touch selection stored in select.
                        if (index==select){
                            // 选中状态
                            blockPaint.setStyle(Paint.Style.FILL);
                            blockPaint.setColor(Color.parseColor("#736D74"));
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);
                            blockPaint.setStyle(Paint.Style.STROKE);
                            blockPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);
                        } else {
                            blockPaint.setStyle(Paint.Style.FILL);
                            blockPaint.setColor(Color.parseColor("#736D74"));
                            canvas.drawRoundRect(left, top, right, bottom, radius, radius, blockPaint);
                        }
                    }
                    if (isShowNum) {
                        String content = String.valueOf(index);
                        float textWidth = textPaint.measureText(content);
                        float textHeight = (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
                        // Centres the text box vertically and converts it to a baseline, since
                        // getFontMetrics().top is negative. With top 4, bottom 74 and metrics top
                        // -30, bottom 8: height 38, textY = (78-38)/2 + 30 = 50.
                        float textY = (top + bottom - textHeight) / 2 - textPaint.getFontMetrics().top;
                        textPaint.setColor(Color.WHITE);
                        canvas.drawText(content, (left + right - textWidth) / 2, textY, textPaint);
                    }
                }
            }
        }

        // Up to 64 blocks, this reports the measured size. Above that it reports an 8x8 square,
        // for example size 96 and spacing 11 give 96*8 + 11*9 = 867.
        if (onBlockClickListenerTemp !=null) {
            if (blockNum <= 64) {
                onBlockClickListenerTemp.viewSize(width,height);
            } else {
                onBlockClickListenerTemp.viewSize((int) (size * 8 + spacing * 9), (int) (size * 8 + spacing * 9));
            }
        }
    }

    /**
     * The column count is the smallest n with n*n ≥ blockNum, capped at 8. A blockNum of 0 or less
     * falls into the 2-column case with 1 row, so nothing is drawn.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据 blockNum 动态调整列数和行数
        if (blockNum == 1) {
            column = 1;
        } else if (blockNum <= 4) {
            column = 2;
        } else if (blockNum > 4 && blockNum <= 9) {
            column = 3;
        } else if (blockNum > 9 && blockNum <= 16) {
            column = 4;
        } else if (blockNum > 16 && blockNum <= 25) {
            column = 5;
        } else if (blockNum > 25 && blockNum <= 36) {
            column = 6;
        } else if (blockNum > 36 && blockNum <= 49) {
            column = 7;
        } else if (blockNum > 49 && blockNum <= 64) {
            column = 8;
        } else { // 64个以上以8排列
            column = 8;
        }
        // The row count is the fewest rows that hold blockNum cells in the chosen columns. For
        // example, 10 gives 4 columns and 3 rows, and above 64, 70 gives ceil(70/8) = 9 rows.
        switch (column) {
            case 1:
                row = 1;
                break;
            case 2:
                if (blockNum <= 2) {
                    row = 1;
                } else if (blockNum > 2 && blockNum <= 4) {
                    row = 2;
                }
                break;
            case 3:
                if (blockNum > 4 && blockNum <= 6) {
                    row = 2;
                } else if (blockNum > 6 && blockNum <= 9) {
                    row = 3;
                }
                break;
            case 4:
                if (blockNum > 9 && blockNum <= 12) {
                    row = 3;
                } else if (blockNum > 12 && blockNum <= 16) {
                    row = 4;
                }
                break;
            case 5:
                if (blockNum > 16 && blockNum <= 20) {
                    row = 4;
                } else if (blockNum > 20 && blockNum <= 25) {
                    row = 5;
                }
                break;
            case 6:
                if (blockNum > 25 && blockNum <= 30) {
                    row = 5;
                } else if (blockNum > 30 && blockNum <= 36) {
                    row = 6;
                }
                break;
            case 7:
                if (blockNum > 36 && blockNum <= 42) {
                    row = 6;
                } else if (blockNum > 42 && blockNum <= 49) {
                    row = 7;
                }
                break;
            case 8:
                if (blockNum > 49 && blockNum <= 56) {
                    row = 7;
                } else if (blockNum > 56 && blockNum <= 64) {
                    row = 8;
                } else { // 64个以上按每行8个计算行数
                    row = (int) Math.ceil(blockNum / 8.0f);
                }
                break;
        }
        // In the large style, one to four columns share one cell size. Wider grids shrink the
        // cells and text step by step.
        if (sizeType == 0) { // 大样式排列
            radius = dpToPx(getContext(),8);
            switch (column) {
                case 1:
                case 2:
                case 3:
                case 4:
                    // Only this case sizes the text in sp, which follows the system font scale.
                    // The other cases use dp.
                    textPaint.setTextSize(ConvertUtils.sp2px(32));
                    size = dpToPx(getContext(), 70);
                    spacing = dpToPx(getContext(), 4);
                    break;
                case 5:
                    textPaint.setTextSize(dpToPx(getContext(), 25));
                    size = dpToPx(getContext(), 59);
                    spacing = dpToPx(getContext(), 4);
                    break;
                case 6:
                    textPaint.setTextSize(dpToPx(getContext(), 20));
                    size = dpToPx(getContext(), 48);
                    spacing = dpToPx(getContext(), 4);
                    break;
                case 7:
                    textPaint.setTextSize(dpToPx(getContext(), 18));
                    size = dpToPx(getContext(), 41);
                    spacing = dpToPx(getContext(), 4);
                    break;
                case 8:
                    textPaint.setTextSize(dpToPx(getContext(), 17));
                    size = dpToPx(getContext(), 35);
                    spacing = dpToPx(getContext(), 4);
                    break;
            }
        } else if (sizeType == 1) { // 小样式排列
            radius = dpToPx(getContext(),4);
            switch (column){
                case 1:
                case 2:
                case 3:
                case 4:
                    textPaint.setTextSize(dpToPx(getContext(),29));
                    size = dpToPx(getContext(), 38);
                    spacing = dpToPx(getContext(), 2);
                    break;
                case 5:
                    textPaint.setTextSize(dpToPx(getContext(), 24));
                    size = dpToPx(getContext(), 32);
                    spacing = dpToPx(getContext(), 2);
                    break;
                case 6:
                    textPaint.setTextSize(dpToPx(getContext(), 19));
                    size = dpToPx(getContext(), 32);
                    spacing = dpToPx(getContext(), 2);
                    break;
                case 7:
                    textPaint.setTextSize(dpToPx(getContext(), 17));
                    size = dpToPx(getContext(), 22);
                    spacing = dpToPx(getContext(), 2);
                    break;
                case 8:
                    textPaint.setTextSize(dpToPx(getContext(), 15));
                    size = dpToPx(getContext(), 22);
                    spacing = dpToPx(getContext(), 2);
                    break;
            }
        }
        // The parent's specs are ignored and the grid size is forced with EXACTLY. For example, 3
        // columns of size 70 and spacing 4 give 210 + 16 = 226.
        width = (int) (column * size + (column+1) * spacing);
        height = (int) (row * size + (row+1) * spacing);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even when disabled keeps the gesture from passing to views underneath.
        if (!isClick) {
            return true; // 直接消费事件
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float touchX = event.getX();
                float touchY = event.getY();
                // Divides by the cell pitch, so the spacing strip to the left of a cell counts as
                // that cell.
                int clickedColumn = (int) (touchX / (size + spacing));
                int clickedRow = (int) (touchY / (size + spacing));
                int clickedIndex = clickedRow * column + clickedColumn + 1;
                tempSelect = clickedIndex;
            }
            break;
            case MotionEvent.ACTION_UP:
                float touchX = event.getX();
                float touchY = event.getY();
                int clickedColumn = (int) (touchX / (size + spacing));
                int clickedRow = (int) (touchY / (size + spacing));
                int clickedIndex = clickedRow * column + clickedColumn + 1;
                // A tap counts only when press and release land on the same index, and that index
                // is at most blockNum.
                if (tempSelect == clickedIndex && clickedIndex <= blockNum) { // 按下和抬起在同一个item上才算选中
                    // Tapping the selected cell again clears the selection back to -1.
                    if (clickedIndex == select) {
                        select = -1;
                    } else {
                        select = clickedIndex;
                    }
                    // The listener is called only when a model exists for the cell, and it
                    // receives the zero-based list position.
                    if (nwDMXColorBlockModels!=null&&nwDMXColorBlockModels.size()>0){
                        if (clickedIndex<=nwDMXColorBlockModels.size()){
                            // 通知外部参数模型
                            if (onBlockClickListenerTemp!=null) {
                                onBlockClickListenerTemp.onItemClick(clickedIndex-1);
                            }
                        }
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    // 设置块的数量
    public void setBlockNum(int blockNum) {
        // Changes only the count, not the model list. Cells beyond the list size are drawn grey.
        this.blockNum = blockNum;
        requestLayout();
        invalidate();
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Maps number from 0–100 linearly onto min–max. For example, number 20 with 50–100 gives 50 +
     * 0.2*50 = 60.
     */
    public static float mapToRange(int number, int min, int max) {
        return (min + (number / 100.00f) * (max - min)); // 将 0-100 区间映射到 min-max
    }

    public void setOnDMXBlockClickListener(OnBlockClickListener onDMXBlockClickListener) {
        onBlockClickListenerTemp = onDMXBlockClickListener;
    }

    /**
     * Copies the list's references into the view's own list, clearing old entries first. blockNum
     * then becomes the list size, so an empty list gives the empty 2x1 layout.
     */
    public void setDMXBlockList(List<NWDMXColorBlockModel> list){
        if (nwDMXColorBlockModels!=null&&nwDMXColorBlockModels.size()>0){
            nwDMXColorBlockModels.clear();
        }
        if (nwDMXColorBlockModels==null){
            nwDMXColorBlockModels = new ArrayList<>();
        }
        nwDMXColorBlockModels.addAll(list);
        blockNum = nwDMXColorBlockModels.size();
        requestLayout();
        invalidate();
    }

    /**
     * 设置是否显示item内容
     * @param isShowNum item文本
     */
    public void setShowNum(boolean isShowNum) {
        // Does not invalidate, so the change shows on the next redraw.
        this.isShowNum = isShowNum;
    }

    /**
     * 设置显示大小模式
     * @param sizeType  大小模式   0： 大样式  1： 小样式
     */
    public void setSizeMode(int sizeType) {
        // Does not request a layout, so the new style applies only at the next measure.
        this.sizeType = sizeType;
    }
}
