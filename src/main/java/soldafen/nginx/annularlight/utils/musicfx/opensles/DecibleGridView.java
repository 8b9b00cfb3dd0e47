/*
 * Draws a horizontal meter of columnSize rounded columns, and the number of lit columns follows
 * the value passed to setCurrentDB. onMeasure records the size and splits the width so that 80%
 * goes to columns and 20% goes to the gaps. onDraw paints every column into a new offscreen
 * bitmap, with lit columns in light grey and the rest in dark grey, and then copies that bitmap
 * onto the canvas. The color field only sets the paint's initial color, which each column then
 * replaces with its own grey.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DecibleGridView extends View {
    private List<Integer> randomList=new ArrayList<>();
    private int columnSize=15;
    private float difference;
    private float columnEarchWight;
    private float wight;
    private float height;

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    private @ColorInt int color = Color.BLUE;
    private Canvas bufferCanvas;
    private Bitmap mBufferBitmap;
    private Random random=new Random();
    /**
     * 当前分贝：50及以下不点亮，95及以上全部点亮
     */
    private int mCurrentDB=0;

    public int getColumnSize() {
        return columnSize;
    }

    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
        // Recomputing the widths here lets a change made after measurement take effect on the next
        // draw.
        this.columnEarchWight =(float) (wight *0.8/columnSize);
        this.difference =(float) (wight *0.2/(columnSize-1));
    }

    public int getCurrentDB() {
        return mCurrentDB;
    }

    public void setCurrentDB(int mCurrentDB) {
        this.mCurrentDB = mCurrentDB;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }



    public DecibleGridView(Context context) {
        super(context);
    }

    public DecibleGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DecibleGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DecibleGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int getCurrRectColorByDB(int index){
        int light = 0;
        if(this.mCurrentDB <= 50) {
            light = 0;
        }else if(this.mCurrentDB >= 95){
            light = columnSize;
        }else{
            // Example: at 72 dB with 15 columns, (22/45)*15 = 7.33, so 7 columns are lit.
            light = (int)((this.mCurrentDB-50)*1.0f/45 * columnSize);
        }
        return index < light ? Color.parseColor("#A0A1A0") : Color.parseColor("#3F3A40");
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBufferBitmap != null) {
            mBufferBitmap.recycle();
        }

        // A new bitmap of the measured size is created on every draw, and the previous one is
        // recycled first.
        mBufferBitmap = Bitmap.createBitmap((int) wight, (int) height, Bitmap.Config.ARGB_8888);
        bufferCanvas = null;
        bufferCanvas = new Canvas(mBufferBitmap);
        Paint paint=new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < columnSize; i++) {
            // Column i starts after i columns and i gaps. Example: with a width of 300 and 15
            // columns, each column is 16 px and each gap is about 4.29 px, so the last column ends
            // at 300.
            RectF RectF =new RectF(i*columnEarchWight +i*difference,0f,(i+1)*columnEarchWight +i*difference,height);
            paint.setColor(getCurrRectColorByDB(i));
            bufferCanvas.drawRoundRect(RectF,6,6,paint);
        }
        canvas.drawBitmap(mBufferBitmap,0f,0f,paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        wight= MeasureSpec.getSize(widthMeasureSpec);
        height= MeasureSpec.getSize(heightMeasureSpec);
        // The raw sizes from the measure specs are used, rather than the measured dimensions set
        // by super.onMeasure.
        this.columnEarchWight =(float) (wight *0.8/columnSize);
        this.difference =(float) (wight *0.2/(columnSize-1));
    }
}
