/*
 * A circular dial that selects a colour temperature. `value` runs from 0 to `maxValue`; the screen
 * shows it as (value + 32) followed by "00k", and the listener receives value + 32. Each `onDraw`
 * paints the background bitmap and sets `radius`, then draws a 34-tick arc over 270 degrees with
 * the ticks up to `value` highlighted. That arc step leaves `angle` and `innerRadius` behind for
 * the centred text and the thumb. Touches go through `getCore`, which turns the touch position
 * into a value, notifies the listener and redraws.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import soldafen.nginx.annularlight.R;

import com.blankj.utilcode.util.ConvertUtils;

public class CCTRoundSeekBar extends View {

  Context context;
  Paint paint;
  int maxValue;
  /**
   * Offset value between 0 and maxValue, not the 32-based value the listener and setCurrentValue
   * use.
   */
  int value;
  Bitmap thumbBitmap;
  ValueSelectListener listener;
  float thumbX;
  float thumbY;
  float radius;
  /**
   * Written by drawInItem and read by drawThumb; 0 to 24 on the dial maps to pi/4 down to -5pi/4.
   */
  double angle;
  /**
   * Stop the thumb crossing the open gap at the bottom of the dial; both are cleared on
   * ACTION_DOWN.
   */
  boolean atMaxLimit;
  boolean atMinLimit;
  float touchX;
  float touchY;
  int innerRadius;
  Bitmap bgBitmap;
  Rect srcRect;
  Rect dstRect;
  int repeatCount;
  int innerTextSize;
  /**
   * When true, onTouchEvent consumes touches without changing the value.
   */
  boolean canControl;
  boolean isTuya;

  public CCTRoundSeekBar(Context context) {
    this(context,null);
  }

  double pi = Math.PI;
  private int viewHeight;
  private int viewWidth;
  private int tickInset = 20;
  private int thumbRadius;

  float textRatio = 0.3F;

  private WeakHandler handler = new WeakHandler();

  /**
   * After ACTION_UP it re-sends the final value with which = 1 four times, 30 ms apart, then
   * resets the count for the next release.
   */
  private Runnable repeatRunnable = new Runnable() {
    @Override public void run() {
      if (repeatCount < 4) {
        listener.onSelectValue(value+32 , 1);
        repeatCount++;
        handler.postDelayed(this,30);
      } else {
        repeatCount = 0;
        handler.removeCallbacks(this);
      }
    }
  };

  private void drawBg(Canvas canvas) {
    srcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
    dstRect = new Rect(thumbRadius, thumbRadius, viewWidth - thumbRadius, viewHeight - thumbRadius);
    // Sets the thumb-track radius that the later drawing steps in onDraw use.
    radius = viewWidth / 2 - thumbRadius * 1.5F;
    canvas.drawBitmap(bgBitmap, srcRect, dstRect, paint);
  }

  //Draw kelvin min and max value
  private void drawBottomText(Canvas canvas) {
    paint.setColor(0xffaaaaaa);
    paint.setStyle(Style.FILL);
    paint.setTextSize(ConvertUtils.sp2px(15));
    // Fixed labels: 3200 is (0 + 32) * 100 and 5600 is (24 + 32) * 100 for the default maxValue of
    // 24; they do not follow setMaxValue.
    canvas.drawText("3200", 0, viewHeight - 10, paint);
    String maxStr = "5600";
    int width = (int) paint.measureText(maxStr, 0, maxStr.length());
    canvas.drawText(maxStr + "", viewWidth - width, viewHeight - 10, paint);
  }

  private void drawInItem(Canvas canvas) {
    paint.setColor(0xff999999);
    paint.setStrokeWidth(ConvertUtils.dp2px(1));
    int restartDegree = 34;
    // Outer end of each tick; ticks span from reduce - tickInset to reduce.
    int reduce = (int) (viewHeight / 2 - thumbRadius * 2 - (int) (radius * 0.2));
    for (int i = 0; i < restartDegree; i++) {
      // Tick 0 sits at pi/4 (lower left) and each tick steps 1.5pi/33 clockwise, so tick 33
      // reaches -5pi/4 (lower right).
      double pervalueAngle = ((pi / 4 - 1.5 * pi / (restartDegree - 1) * i));
      canvas.drawLine(viewWidth / 2 - (float) Math.cos(pervalueAngle) * (reduce - tickInset),
          viewWidth / 2 + (float) Math.sin(pervalueAngle) * (reduce - tickInset),
          viewWidth / 2 - (float) Math.cos(pervalueAngle) * reduce,
          viewWidth / 2 + (float) Math.sin(pervalueAngle) * reduce, paint);
    }

    //draw the highlighted ticks up to the current value
    int innerBlueItem = value * restartDegree / maxValue;
    Log.i("mylog", "innerBlueItem:::" + innerBlueItem);
    paint.setColor(0xff87cefa);
    // With value 12 of 24, 12 * 34 / 24 gives 17 ticks, and angle ends at pi/4 - 16 * 1.5pi/33,
    // about -1.5 rad, close to straight up.
    for (int i = 0; i < innerBlueItem; i++) {
      double pervalueAngle = ((pi / 4 - 1.5 * pi / (restartDegree - 1) * i));
      canvas.drawLine(viewWidth / 2 - (float) Math.cos(pervalueAngle) * (reduce - tickInset),
          viewWidth / 2 + (float) Math.sin(pervalueAngle) * (reduce - tickInset),
          viewWidth / 2 - (float) Math.cos(pervalueAngle) * reduce,
          viewWidth / 2 + (float) Math.sin(pervalueAngle) * reduce, paint);
      angle = pervalueAngle;
    }
    // With no ticks lit, the thumb rests at the start of the arc.
    if (innerBlueItem == 0) {
      angle = pi / 4;
    }
    Log.i("mylog", "core:::" + angle);
    paint.setStyle(Style.FILL);
    paint.setColor(Color.WHITE);
    innerRadius = reduce - (int) (reduce * 0.15);
  }

  private void drawInnerValue(Canvas canvas) {
    innerTextSize = (int) (textRatio * radius);
    paint.setTextSize(innerTextSize);
    paint.setColor(0xffaaaaaa);
    // For example, value 12 shows "4400k".
    String valueString = (value + 32) + "00k";
    //Resize the text size while the text is too long
    int valueWidth = (int) paint.measureText(valueString, 0, valueString.length());
    // Shrinks the text until it fits in 4/5 of the inner circle's diameter; textRatio is a field,
    // so the smaller size carries over to later draws.
    while (valueWidth > innerRadius * 2 * 4 / 5){
      textRatio -= 0.1F;
      innerTextSize = (int) (textRatio * radius);
      paint.setTextSize(innerTextSize);
      valueWidth = (int) paint.measureText(valueString, 0, valueString.length());
    }
    canvas.drawText(valueString, viewWidth / 2 - valueWidth / 2,
        viewHeight / 2 + innerTextSize * 1 / 3, paint);
  }

  //Draw an out circle which aparted with the ring in SeekBar for decorating
  private void drawOutCicle(Canvas canvas) {
    paint.setColor(0xff87cefa);
    paint.setAlpha(80);
    paint.setStrokeWidth(25F);
    paint.setStyle(Style.STROKE);
    // Overwrites the radius that drawBg set.
    radius = viewHeight / 2 - thumbRadius;
    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
  }

  // Draw the thumb bitmap on the ring at the current angle
  private void drawThumb(Canvas canvas) {
    paint.setColor(0xffaaaaaa);
    paint.setStyle(Style.FILL);
    // Places the thumb at the angle of the last lit tick rather than at the raw touch point, so it
    // snaps to ticks.
    thumbX = (int) (viewWidth / 2 - Math.cos(angle) * radius);
    thumbY = (int) (viewHeight / 2 + Math.sin(angle) * radius);

    canvas.drawBitmap(thumbBitmap, thumbX - thumbRadius, thumbY - thumbRadius, paint);
  }

  //Calculating angle via touching coordinate
  private void getCore(float x, float y, int updateWhich) {
    //Offsets of the touch point from the center of the view
    float mx = viewWidth / 2 - x;
    // mx is positive left of centre and my is positive below centre, so the four branches below
    // are screen quadrants.
    float my = y - viewHeight / 2;
    float ax = Math.abs(mx);
    float ay = Math.abs(my);
    // updateWhich is the MotionEvent action: 0 for down, 1 for up, 2 for move.
    if (updateWhich == 0) {
      atMaxLimit = false;
      atMinLimit = false;
    }
    double touchAngle;
    // The touch angle grows clockwise from the lower-left diagonal (0) through left (pi/4), top
    // (3pi/4) and right (5pi/4) to the lower-right diagonal (1.5pi).
    if (mx >= 0) {
      if (atMaxLimit) {
        return;
      }
      if (my >= 0) {
        touchAngle = Math.atan(ax / ay) - pi / 4;
        thumbX = (float) (viewWidth / 2 - radius * Math.sin(Math.atan(ax / ay)));
        thumbY = (float) (viewHeight / 2 + radius * Math.cos(Math.atan(ax / ay)));
        // Uses the value from the previous call: once at 0 in the lower-left quadrant, the right
        // half is ignored until the finger returns above centre.
        if (value == 0) {
          atMinLimit = true;
        }
      } else {
        atMinLimit = false;
        touchAngle = Math.atan(ay / ax) + pi / 4;
        thumbX = (float) (viewWidth / 2 - radius * Math.cos(Math.atan(ay / ax)));
        thumbY = (float) (viewHeight / 2 - radius * Math.sin(Math.atan(ay / ax)));
      }
    } else {
      if (atMinLimit) {
        return;
      }
      if (my >= 0) {
        touchAngle = Math.atan(ay / ax) + pi + pi / 4;
        thumbX = (float) (viewWidth / 2 + radius * Math.cos(Math.atan(ay / ax)));
        thumbY = (float) (viewHeight / 2 + radius * Math.sin(Math.atan(ay / ax)));
        // Mirror case: once at maxValue in the lower-right quadrant, the left half is ignored.
        if (value == maxValue) {
          atMaxLimit = true;
        }
      } else {
        atMaxLimit = false;
        touchAngle = Math.atan(ax / ay) + 3 * pi / 4;
        thumbX = (float) (viewWidth / 2 + radius * Math.sin(Math.atan(ax / ay)));
        thumbY = (float) (viewHeight / 2 - radius * Math.cos(Math.atan(ax / ay)));
      }
    }
    // A touch straight above centre gives 3pi/4 / 1.5pi = 0.5, so 12 of 24. A touch at the exact
    // centre gives NaN, which casts to 0.
    value = (int) (maxValue * touchAngle / (pi * 1.5));
    if (value < 0) value = 0;
    if (value > maxValue) value = maxValue;
    if (listener != null) {
      listener.onSelectValue((value + 32), updateWhich);
    }
    // Only a release starts the repeat sends.
    if (listener != null && updateWhich == 1) {
      handler.postDelayed(repeatRunnable, 35);
    }
    invalidate();
  }

  private double getTouchRadius(float x, float y) {
    return Math.hypot(x - viewWidth, y - viewHeight);
  }

  private boolean isTouchArc(float x, float y) {
    return getTouchRadius(x, y) <= radius + thumbBitmap.getWidth() * 3;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The size is 0 until layout, so it is read on the first draw and not refreshed afterward.
    if (viewHeight == 0) {
      viewHeight = getHeight();
      viewWidth = getWidth();
    }
    // The order matters: drawBg sets radius, drawInItem sets angle and innerRadius, and the steps
    // after it read them.
    drawBg(canvas);
    drawInItem(canvas);
    drawInnerValue(canvas);
    drawThumb(canvas);
    drawBottomText(canvas);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (canControl) {
      return true;
    }
    touchX = event.getX();
    touchY = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        getCore(touchX, touchY, MotionEvent.ACTION_DOWN);
        break;
      case MotionEvent.ACTION_MOVE:
        getCore(touchX, touchY, MotionEvent.ACTION_MOVE);
        break;
      case MotionEvent.ACTION_UP:
        getCore(touchX, touchY, MotionEvent.ACTION_UP);
        break;
    }
    return true;
  }

  public void setCurrentValue(int current) {
    // Takes the 32-based value the listener reports, so 44 becomes 12; it is not clamped.
    this.value = current - 32;
    invalidate();
  }

  public interface ValueSelectListener {
    /**
     * value is the 32-based selection; which is the MotionEvent action, or 1 for the repeat sends.
     */
    void onSelectValue(int value, int which);
  }

  public CCTRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CCTRoundSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Style.STROKE);
    thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_circle_hua);
    thumbRadius = thumbBitmap.getHeight() / 2;
    bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.korels_sun);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundseekbar);
    // Defaults are a maximum of 24 and a current value of 12, shown as 5600k and 4400k.
    maxValue = a.getInt(R.styleable.roundseekbar_r_maxValue, 24);
    value = a.getInt(R.styleable.roundseekbar_r_currentValue, 12);
    viewWidth = getWidth();
    viewHeight = getHeight();
    Log.d("yjyble","色温默认最大值:"+(maxValue+32)+"  默认值:  "+(value+32));
    a.recycle();
  }

  public void setCanControl(boolean canControl){
    this.canControl = canControl;
  }

  /** Marks a dial that drives a Tuya Wi-Fi light (its screen passes the same 32-based values). */
  public void setisTuya(boolean isTuya) {
    this.isTuya = isTuya;
  }

  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }

  public void setOnSelectListner(ValueSelectListener listener) {
    this.listener = listener;
  }
}
