/*
 * A circular drag control: it draws a background bitmap, a 270-degree ring of 34 ticks whose
 * leading share is tinted by the current value, a centred value label, a thumb bitmap at the last
 * tinted tick, and min and max labels along the bottom. Touches pass from onTouchEvent to getCore,
 * which turns the finger's angle around the centre into a value from 0 to maxValue, stores it in
 * currentValue and redraws. When a listener is set, getCore reports that value plus 29 with a
 * status code, and after a release the handler sends it again. onDraw must keep its helper order:
 * drawBg sets radius, and drawInItem sets angle and textMaxWidth, which the later helpers read.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import soldafen.nginx.annularlight.R;

import com.blankj.utilcode.util.ConvertUtils;

public class GLRoundSeekBar extends View {
    Context context;
    Paint paint;
    int currentValue;//当前值
    int minValue;//最小值
    int maxValue;//最大值
    double pi = Math.PI;//pi = 180“;
    /**
     * Angle in radians of the last tinted tick, written by drawInItem and read by drawThumb to
     * place the thumb.
     */
    double angle;
    float touchX;
    float touchY;
    Bitmap bgBitmap;//背景图
    Bitmap thumbBitmap;//拖动图标
    Rect srcRect, dstRect;//绘制背景区域
    float radius;//半径
    float thumbX;//拖动中心坐标x
    float thumbY;//拖动中心坐标y
    private int thumbRadius;//拖动半径
    private int viewWidth;//视图宽度
    private int viewHeight;//视图高度
    boolean locked = false;//锁定时不响应触摸
    int textSize;//中心文字大小
    private int innerOffset = 20;//内圈偏移量
    float textScale = .3f;//中心文字比例
    int textMaxWidth;//最大字符宽度
    private WeakHandler handler = new WeakHandler();
    int repeatCount = 0;//抬起后重复回调次数
    private Runnable autoIncrementTask = new Runnable() {
        @Override
        public void run() {
            // While repeatCount is 0 to 3 this resends currentValue + 29 with status 1 every 30
            // ms, so four extra reports follow the one getCore sends on release; the fifth run
            // resets the count and stops posting.
            if (repeatCount < 4) {
                onSelectListener.onSelectValue(currentValue + 29,1);
                repeatCount++;
                handler.postDelayed(this, 30);
            } else {
                repeatCount = 0;
                handler.removeCallbacks(this);
            }
        }
    };

    public GLRoundSeekBar(Context context) {
        this(context, null);
    }

    public GLRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLRoundSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_circle);
        thumbRadius = thumbBitmap.getHeight() / 2;
        bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sun_bg);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundseekbar);
        // Without these attributes the range defaults to 0..41 with a starting value of 20.
        maxValue = typedArray.getInt(R.styleable.roundseekbar_maxvalue, 80 - 39);//最大值
        minValue = typedArray.getInt(R.styleable.roundseekbar_minvalue, 0);//最小值
        currentValue = typedArray.getInt(R.styleable.roundseekbar_currentvalue,52 - 32);//当前值
        // Before layout the view has no size, so these read 0 here; onDraw fills them on its first
        // pass.
        viewWidth = getWidth();
        viewHeight = getHeight();
        Log.d("bledebug", "色温默认最大值:" + (maxValue+29+3) +"  默认值:  "+(currentValue+29+3));
        typedArray.recycle();
    }

    private void drawBg(Canvas canvas) {
        srcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
        // Inset by thumbRadius on every side so the thumb on the ring stays inside the view; a 600
        // px wide view with thumbRadius 20 gives radius 300 - 30 = 270.
        dstRect = new Rect(thumbRadius, thumbRadius, viewWidth - thumbRadius, viewHeight - thumbRadius);
        radius = viewWidth / 2 - thumbRadius * 1.5f;
        canvas.drawBitmap(bgBitmap, srcRect, dstRect, paint);
    }

    private void drawInItem(Canvas canvas) {
        paint.setColor(0xff999999);
        paint.setStrokeWidth(ConvertUtils.dp2px(1f));
        //计算内圈刻度 默认34个
        int core = (viewHeight / 2 - thumbRadius * 2) - (int) (radius * .2);
        for (int i = 0; i < 34; i++) {
            // Tick i sits at pi/4 - i * 1.5pi/33; with x = centre - cos and y = centre + sin, tick
            // 0 is at the lower left, tick 33 at the lower right, and the ticks sweep clockwise
            // over the top.
            double pos = (pi / 4 - (pi * 1.5) / (34 - 1) * i);
            canvas.drawLine(viewWidth / 2 - (float) Math.cos(pos) * (core - innerOffset), viewWidth / 2 + (float) Math.sin(pos) * (core - innerOffset),
                    viewWidth / 2 - (float) Math.cos(pos) * core, viewWidth / 2 + (float) Math.sin(pos) * core,
                    paint);
        }
        //刻度随拖动变化
        int max = currentValue * 34 / maxValue;
        Log.i("mylog", "innerBlueItem:::" + max);
        paint.setColor(0xff87CEFA);
        for (int j = 0; j < max; j++) {
            double pos = (pi / 4 - (pi * 1.5) / (34 - 1) * j);
            canvas.drawLine(viewWidth / 2 - (float) Math.cos(pos) * (core - innerOffset), viewWidth / 2 + (float) Math.sin(pos) * (core - innerOffset),
                    viewWidth / 2 - (float) Math.cos(pos) * core, viewWidth / 2 + (float) Math.sin(pos) * core,
                    paint);
            // Left at the last tinted tick, so the thumb follows the tinted arc; with no tinted
            // tick it falls back to the arc start below.
            angle = pos;
        }
        if (max == 0) {
            angle = pi / 4;
        }
        Log.i("mylog", "core:::" + angle);

        paint.setStyle(Paint.Style.FILL);//设置绘制模式
        paint.setColor(Color.WHITE);//设置画笔颜色
        textMaxWidth = core - (int) (core * 0.15);//设置文字最长宽度

    }


    private void drawInnerValue(Canvas canvas) {
        textSize = (int) (radius * textScale);
        paint.setTextSize(textSize);
        paint.setColor(0xffaaaaaa);
        // The label is the value plus 29 followed by "00k", so currentValue 20 shows 4900k.
        String string = (currentValue + 29 ) + "00k";
        int strWidth = (int) paint.measureText(string, 0, string.length());

        //判断文字长度是否超过范围
        while (strWidth > textMaxWidth * 2 * 4 / 5) {
            textScale -= .1f;
            textSize = (int) (radius * textScale);
            paint.setTextSize(textSize);
            strWidth = (int) paint.measureText(string, 0, string.length());
        }

        canvas.drawText(string, viewWidth / 2 - strWidth / 2, viewHeight / 2 + textSize * 1 / 3, paint);
    }

    private void drawOutCicle(Canvas canvas) {
        paint.setColor(0xff87CEFA);//设置画笔颜色
        paint.setAlpha(80);//设置画笔透明度
        paint.setStrokeWidth(25f); //设置画笔线宽
        paint.setStyle(Paint.Style.STROKE);//空心
        radius = viewHeight / 2 - thumbRadius;
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    private void drawThumb(Canvas canvas) {
        paint.setColor(0xffaaaaaa);
        paint.setStyle(Paint.Style.FILL);
        thumbX = (int) (viewWidth / 2 - Math.cos(angle) * radius);//拖动中心坐标x
        thumbY = (int) (viewHeight / 2 + Math.sin(angle) * radius);//拖动中心坐标y
        canvas.drawBitmap(thumbBitmap, thumbX - thumbRadius, thumbY - thumbRadius, paint);
    }

    private void drawBottomText(Canvas canvas) {
        paint.setColor(0xffaaaaaa);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ConvertUtils.sp2px(15f));
        // 29 + minValue is added as ints before the "00" suffix, so a minimum of 0 reads 2900 and
        // a maximum of 41 reads 7000.
        String minV = 29 + minValue + "00";
        canvas.drawText(minV, 0, viewHeight - 10, paint);

        String maxV = (29 + maxValue ) + "00";
        int strWidth = (int) paint.measureText(maxV, 0, maxV.length());
        canvas.drawText("" + maxV, viewWidth - strWidth, viewHeight - 10, paint);
    }


    private boolean isTouchArc(float touchX, float touchY) {
        //判断点击点是否在可拖动范围内
        double radius = getTouchRadius(touchX, touchY);
        return radius <= this.radius + thumbBitmap.getWidth() * 3;
    }


    /**
     * 获取点击点到视图右下角的距离
     *
     * @param touchX
     * @param touchY
     * @return 两点距离
     */
    private double getTouchRadius(float touchX, float touchY) {
        return Math.hypot(touchX - viewWidth, touchY - viewHeight);
    }

    /**
     * @param touchX
     * @param touchY
     * @param status 0:DOWN  1:UP  2:Move
     */
    private void getCore(float touchX, float touchY, int status) {
        // x1 is positive left of centre and y1 positive below it; their signs pick the quadrant
        // and the absolute values feed atan.
        float x1 = viewWidth / 2 - touchX;
        float y1 = touchY - viewHeight / 2;
        float x = Math.abs(x1);
        float y = Math.abs(y1);
        if (status == 0) {
            startWrapped = false;
            endWrapped = false;
        }
        double corePi;
        if (x1 >= 0) {
            if (endWrapped) return;
            if (y1 >= 0) {
                // Lower-left: the angle from straight down, minus pi/4, so a touch 45 degrees
                // below-left gives 0 and one straight down gives -pi/4, clamped to 0 later.
                corePi = Math.atan(x / y) - pi / 4;
                thumbX = (float) (viewWidth / 2 - radius * Math.sin(Math.atan(x / y)));
                thumbY = (float) (viewHeight / 2 + radius * Math.cos(Math.atan(x / y)));
                // Dragging here while the previous value is 0 sets startWrapped, so the right half
                // is ignored until the finger reaches the upper left; the value then cannot jump
                // from 0 across the bottom gap to maxValue.
                if (currentValue == 0) startWrapped = true;
            } else {
                startWrapped = false;
                corePi = Math.atan(y / x) + pi / 4;
                thumbX = (float) (viewWidth / 2 - radius * Math.cos(Math.atan(y / x)));
                thumbY = (float) (viewHeight / 2 - radius * Math.sin(Math.atan(y / x)));
            }
        } else {
            if (startWrapped) return;
            if (y1 >= 0) {
                // Lower-right: straight right gives 5pi/4 and 45 degrees below-right gives 3pi/2,
                // the arc's end; touches further down exceed it and are clamped to maxValue.
                corePi = Math.atan(y / x) + pi + pi / 4;
                thumbX = (float) (viewWidth / 2 + radius * Math.cos(Math.atan(y / x)));
                thumbY = (float) (viewHeight / 2 + radius * Math.sin(Math.atan(y / x)));
                // Mirror of startWrapped: at maxValue the left half is ignored until the finger
                // passes through the upper right.
                if (currentValue == maxValue) endWrapped = true;
            } else {
                endWrapped = false;
                corePi = Math.atan(x / y) + pi * 3 / 4;
                thumbX = (float) (viewWidth / 2 + radius * Math.sin(Math.atan(x / y)));
                thumbY = (float) (viewHeight / 2 - radius * Math.cos(Math.atan(x / y)));
            }
        }
        // Scales the 1.5pi sweep onto the range; a touch straight above the centre gives 3pi/4,
        // and with maxValue 41 that is 41 * 0.5 = 20.
        currentValue = (int) (maxValue * corePi / (1.5 * pi));//当前值

        if (currentValue < 0) currentValue = 0;
        if (currentValue > maxValue) currentValue = maxValue;
        if (onSelectListener != null) {
            onSelectListener.onSelectValue(currentValue + 29,status);
        }
        if (onSelectListener != null && status == 1) {
            handler.postDelayed(autoIncrementTask, 35);
        }
        invalidate();
    }

    /**
     * 设置当前值
     *
     * @param value
     */
    public void setCurrentValue(int value) {
        // Takes the same offset value the listener receives, so 49 stores 20; the value is not
        // clamped and the listener is not called.
        currentValue = value - 29;
        invalidate();
    }

    /**
     * 选择监听
     */
    public interface OnSelectListener {
        /**
         * 选中的结果
         *
         * @param value 所选值
         */
        void onSelectValue( int value,int status);
    }

    private boolean startWrapped, endWrapped;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once viewHeight is non-zero the stored size is no longer refreshed from the view.
        if (viewHeight == 0) {
            viewHeight = getHeight();
            viewWidth = getWidth();
        }
        drawBg(canvas);
        drawInItem(canvas);
        drawInnerValue(canvas);
        drawThumb(canvas);
        drawBottomText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return true;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getCore(touchX, touchY, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                getCore(touchX, touchY, 2);
                break;
            case MotionEvent.ACTION_UP:
                getCore(touchX, touchY, 1);
                break;
        }
        return true;
    }


    OnSelectListener onSelectListener;

    public void setOnSelectListner(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
