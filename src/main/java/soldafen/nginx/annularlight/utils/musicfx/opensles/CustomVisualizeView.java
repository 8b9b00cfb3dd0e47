/*
 * Draws an animated bar spectrum in which each bar is a stack of small cells filled with a
 * bottom-to-top rainbow gradient. onFftDataCapture throttles incoming FFT arrays and samples one
 * value per bar. It converts that value to a decibel level relative to refDb and stores the result
 * as a target height in cells. Each onDraw eases the drawn heights toward those targets while
 * audio is playing, or decays them otherwise, and then requests the next frame, so the view
 * animates continuously. onLayout derives cell height and bar width from the view size, and
 * drawing relies on those values.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class CustomVisualizeView extends View {
    /**
     * mSpectrumCount is the number of bars; it is kept as a float and cast to int wherever arrays
     * are sized.
     */
    private float mSpectrumCount = 32, mWidth, mHeight, mItemMargin = 6, mHorizontalPadding = 20, mBottomPadding = 10,
            mBarUnitHeight = 10, mStrokeWidth;
    private float[] mCurrentBarHeights, mTargetBarHeights;
    private int mMaxBarCount = 40; // 每支音柱最大单位高度(小方块格数)
    private int[] mRawAudioBytes;
    /**
     * A level at refDb maps to an empty bar and 0 dB maps to a full bar.
     */
    private double refDb = -20; // 越小越敏感
    private Paint mPaint;
    private RectF mRect;// Rect的四个参数都是int类型，可以四舍五入，而RectF可以浮点型矩形
    private long mLastUpdateTime = 0;
    /**
     * Because the field is static, calling setUpdateInterval on any instance changes the throttle
     * for every instance.
     */
    private static long MIN_UPDATE_INTERVAL = 50;
    private boolean isPlayingAudio = false;
    private final Object dataLock = new Object();
    private Random mRandom = new Random();

    public CustomVisualizeView(Context context) {
        this(context, null);
    }

    public CustomVisualizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRect = new RectF();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mCurrentBarHeights = new float[(int) mSpectrumCount];
        mTargetBarHeights = new float[(int) mSpectrumCount];
    }

    private LinearGradient getRainbowGradient() {
        int[] colors = new int[] {
                Color.RED,                   // 红
                Color.rgb(255, 128, 0),      // 橙（自定义RGB）
                Color.YELLOW,                // 黄
                Color.GREEN,                 // 绿
                Color.CYAN,                  // 青
                Color.BLUE,                  // 蓝
                Color.rgb(148, 0, 211)       // 紫（自定义RGB）
        };

        // 创建线性渐变：从(0,height)到(0,0)，自下而上垂直渲染
        return new LinearGradient(
                0, mHeight,   // 起点（底部）
                0, 0,     // 终点（顶部）
                colors,        // 颜色数组
                null,          // 均匀分布颜色
                Shader.TileMode.CLAMP  // 边界处理：夹紧（避免重复渐变）
        );
    }

    private void updateBarHeights() {
        for (int i = 0; i < mSpectrumCount; i++) {
            // 线性插值平滑过渡（α=0.2控制平滑度，值越小越平滑）
            mCurrentBarHeights[i] += (mTargetBarHeights[i] - mCurrentBarHeights[i]) * 0.2f;
        }
    }

    private void drawDynamicSpectrum(Canvas canvas) {// 逐个格子绘制每支音柱
        // The gradient is rebuilt on every draw so that it always spans the current mHeight.
        LinearGradient rainbow = getRainbowGradient();
        mPaint.setShader(rainbow);
        for (int i = 0; i < mSpectrumCount; i++) {
            float left = mHorizontalPadding + i * (mStrokeWidth + mItemMargin);
            float centerX = left + mStrokeWidth / 2f;
            // Heights are rounded to whole cells, and at least one cell is drawn so that an idle
            // bar still shows a base row.
            int barHeight = Math.max(1, Math.round(mCurrentBarHeights[i])); // 确保至少绘制1个格子

            for (int j = 0; j < barHeight; j++) {
                // Cell j sits j units above the bottom padding; the rect's bottom edge is pulled
                // up by 1 px to leave a visible gap between cells.
                float bottom = mHeight - mBottomPadding - j * mBarUnitHeight;
                float top = mHeight - mBottomPadding - (j + 1) * mBarUnitHeight;
                mRect.set(centerX - mStrokeWidth / 2f, top, centerX + mStrokeWidth / 2f, bottom - 1);
                // 为顶部格子设置不同透明度（实现"点亮"效果）
                if (j == barHeight - 1) {mPaint.setAlpha(200);} else {mPaint.setAlpha(255);  }
                canvas.drawRect(mRect, mPaint);
            }
        }

        mPaint.setAlpha(255); // 重置透明度
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
        // 根据实际高度计算每个格子高度（自适应屏幕）
        mBarUnitHeight = Math.max(6, (mHeight - mBottomPadding) / (mMaxBarCount + 2));
        if (mCurrentBarHeights.length != (int) mSpectrumCount) {
            mCurrentBarHeights = new float[(int) mSpectrumCount];
            mTargetBarHeights = new float[(int) mSpectrumCount];
        }
        // Example: with a width of 1080, a padding of 20, 32 bars and a margin of 6,
        // (1080-40-186)/32 gives about 26.7 px per bar.
        mStrokeWidth = (mWidth - 2 * mHorizontalPadding - (mSpectrumCount - 1) * mItemMargin) / mSpectrumCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 平滑更新高度
        if (isPlayingAudio) {updateBarHeights();} else {
            // Without audio the heights shrink by 15% per frame; from 40 it takes 27 frames to
            // fall below 0.5, after which only the one-cell minimum remains.
            for (int i = 0; i < mSpectrumCount; i++) {mCurrentBarHeights[i] *= 0.85f;}// 逐步降低高度
        }

        drawDynamicSpectrum(canvas);
        // Requesting a new frame from every draw keeps the animation running without any external
        // trigger.
        postInvalidateOnAnimation();
    }

    /** 接收capture callback中的执行音频快速傅里叶变换后的数组
     * @param rawAudioBytes capture callback中的执行音频快速傅里叶变换后的数组 */
    public void onFftDataCapture(int[] rawAudioBytes) {
        long currentTime = System.currentTimeMillis();
        // A call arriving sooner than MIN_UPDATE_INTERVAL (50 ms by default) after the last
        // accepted call is dropped.
        if (currentTime - mLastUpdateTime < MIN_UPDATE_INTERVAL) return;
        mLastUpdateTime = currentTime;

        synchronized (dataLock) {
            mRawAudioBytes = rawAudioBytes;
            // Example: 1024 values and 32 bars give a step of 32, so the bars read indices 0, 32 …
            // 992; if there are fewer values than bars, the step is 0 and every bar reads index 0.
            int step = rawAudioBytes.length / (int) mSpectrumCount;// 计算步长（使用固定数量的采样点）

            // 直接读取音频数据（限制步长）
            for (int i = 0; i < mSpectrumCount; i++) {
                if (mRawAudioBytes != null && i * step < mRawAudioBytes.length) {
                    // 取绝对值
                    int amplitude = Math.abs(mRawAudioBytes[i * step]);
                    // 将振幅归一化到0-1范围（假设最大振幅为Short.MAX_VALUE）
                    int reducedAmplitude = Math.max(1, amplitude / 50); // 减少振幅
                    // Example: an amplitude of 500000 reduces to 10000, which gives about −10.3
                    // dB; with refDb −20 that normalizes to 0.48 and yields 19 of 40 cells.
                    double DB = 20 * Math.log10(reducedAmplitude / 32768.0);
                    double normalized = (DB - refDb) / (0 - refDb);
                    normalized = Math.max(0, Math.min(1, normalized));// 确保范围在 0~1 之间
                    int barHeight = (int) (normalized * mMaxBarCount);
                    mTargetBarHeights[i] = Math.max(1, barHeight);
                } else {
                    // 当数据不足时模拟数据
                    mTargetBarHeights[i] = mRandom.nextInt(3) + 1;
                }
            }
        }
    }

    /** 转成字节数组
     * @param intArray 数组
     * @param order 字节序
     * @return 字节数组*/
    public static byte[] intArrayToByteArray(@NonNull int[] intArray, @NonNull ByteOrder order) {
        // Each int takes four bytes in the given order, so the output is four times the length of
        // the input.
        ByteBuffer buffer = ByteBuffer.allocate(intArray.length * 4).order(order);
        for (int value : intArray) {buffer.putInt(value);}
        return buffer.array();
    }

    public void setHorizontalPadding(float horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        // Padding changes the bar width, so a relayout is needed for onLayout to recompute
        // mStrokeWidth.
        requestLayout();
    }

    public void setBottomPadding(float bottomPadding) {
        mBottomPadding = bottomPadding;
        // Cell height also depends on the bottom padding, but it is only recomputed on the next
        // layout.
        invalidate();
    }

    public void setSpectrumCount(int spectrumCount) {
        this.mSpectrumCount = spectrumCount;
        // Replacing the arrays resets every bar to zero height.
        mCurrentBarHeights = new float[(int) mSpectrumCount];
        mTargetBarHeights = new float[(int) mSpectrumCount];
        requestLayout();
    }

    public void setPlayingAudio(boolean playingAudio) {
        isPlayingAudio = playingAudio;
        invalidate();
    }

    public void setUpdateInterval(long updateInterval) {
        // Intervals shorter than 16 ms are raised to 16 ms.
        MIN_UPDATE_INTERVAL = Math.max(16, updateInterval);
    }

    public void setMaxBarCount(int maxBarCount) {
        // Cell height uses this count but is only recomputed in onLayout.
        mMaxBarCount = maxBarCount;
    }

    public void setRefDb(double refDb) {
        this.refDb = refDb;
    }

    public boolean isPlayingAudio() {
        return isPlayingAudio;
    }
}
