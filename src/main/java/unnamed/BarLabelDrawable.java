/*
 * Draws a text label right-aligned inside a band from x 0 to endX and from startY down height
 * pixels. The constructor fixes bounds from these values; onDraw fills the band with a fully
 * transparent colour, then paints the text if set, vertically centred with textPadding between its
 * end and the right edge. setStartY moves the band and keeps its height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class BarLabelDrawable {
    private int startY;

    private int endX;

    private int height;

    private String text;

    private int textColor;

    private int textSize;
    private int textPadding;

    public static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

    private Rect bounds = new Rect();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BarLabelDrawable(int startY, int endX, int height, String text, int textColor, int textSize,int padding) {
      this.startY = startY;
      this.endX = endX;
      this.height = height;
      this.text = text;
      this.textColor = textColor;
      this.textSize = textSize;
      this.textPadding = padding;
      bounds.left = 0;
      bounds.top = startY;
      bounds.right = endX;
      // Bounds are initialised here and span from x 0 to endX.
      bounds.bottom = startY + height;
    }

    public void onDraw(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRANSPARENT_COLOR);//底部画布
        canvas.drawRect(bounds, paint);
        if (text != null) {
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            int textWidth = (int) paint.measureText(text);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the font's full extent on the band: with centerY 50, top -20 and bottom 5,
            // baseline is 50 + 12.5 - 5 = 57.
            int baseLine = (int) (bounds.centerY() + (fm.bottom - fm.top) / 2 - fm.bottom);
            // With endX 300, padding 10 and text width 80, the text starts at x 210.
            canvas.drawText(text, bounds.right - textPadding - textWidth, baseLine, paint);
        }
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
        bounds.top = startY;
        bounds.bottom = startY + height;
    }
}
