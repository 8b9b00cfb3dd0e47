/*
 * Lets the user drag an image view around the screen, treats a short tap as a click, and after a
 * drag slides the view to the nearer side edge and, when close enough, to the top or bottom. All
 * gestures go through onTouch, which the view registers on itself: ACTION_DOWN records the press,
 * ACTION_MOVE moves the view, and ACTION_UP chooses between click and snap. snapToEdges saves the
 * final target as JSON under "ai_position" in PreferenceStore.
 */
package soldafen.nginx.annularlight.ai;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.GsonUtils;

import unnamed.PreferenceStore;

public class DraggableMagneticImageView extends androidx.appcompat.widget.AppCompatImageView implements View.OnTouchListener {
    /**
     * Offsets from the finger's raw screen position to the view's top-left corner, captured on
     * press so the view keeps the same grab point while moving.
     */
    private float dx, dy;
    private float downRawX, downRawY;
    private int xCoordinate = 0;
    private int yCoordinate = 0;
    private static final int CLICK_THRESHOLD = 10;
    private OnClickListener clickListener;


    private long lastClickTime = 0;
    private static final long DEBOUNCE_TIME = 1000;

    public DraggableMagneticImageView(Context context) {
        super(context);
        init();
    }

    public DraggableMagneticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableMagneticImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Because onTouch returns true for every event, the view's own click handling never runs,
        // so clicks go through the custom OnClickListener instead.
        setOnTouchListener(this);
    }

    // 自定义点击事件接口
    public interface OnClickListener {
        void onClick(View v);
    }

    // 设置点击事件
    public void setOnClickListener(OnClickListener listener) {
        // This overloads rather than overrides View.setOnClickListener, since the parameter type
        // differs; a View.OnClickListener goes to the base method and onTouch never calls it.
        this.clickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                // Example: a view at x = 100 pressed at raw x = 130 gives dx = -30; when the
                // finger reaches 200 the view is placed at 170.
                dx = v.getX() - downRawX;
                dy = v.getY() - downRawY;
                break;

            case MotionEvent.ACTION_MOVE:
                v.animate()
                        .x(event.getRawX() + dx)
                        .y(event.getRawY() + dy)
                        .setDuration(0)
                        .start();

                yCoordinate = (int) (event.getRawY() + dy); // 更新纵坐标
                break;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                // 判断是否为点击事件
                if (Math.abs(upRawX - downRawX) < CLICK_THRESHOLD && Math.abs(upRawY - downRawY) < CLICK_THRESHOLD) {
                    // A release within 10 px of the press on both axes is a click; one less than
                    // 1000 ms after the last accepted click is dropped and does not snap either.
                    // lastClickTime starts at 0, so the first click always passes.
                    long clickTime = System.currentTimeMillis();
                    if (clickListener != null && clickTime - lastClickTime > DEBOUNCE_TIME) {
                        lastClickTime = System.currentTimeMillis(); // 更新点击时间戳
                        clickListener.onClick(v);
                    }
                } else {
                    snapToEdges(v); // 磁吸效果
                }
                break;

            default:
                break;
        }
        return true;
    }

    private void snapToEdges(View v) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();

        int x = (int) v.getX();
        int y = (int) v.getY();

        // endEdge is the gap from the view's right side to the screen edge. Example: width 1080,
        // view 100 wide at x = 300 gives endEdge 680, so the view slides to x = 0.
        int endEdge = screenWidth - (int) (v.getX() + viewWidth);
        // Vertical snapping needs the view within 50 px of an edge: with height 2000, view 100
        // tall, y = 30 snaps to 0, while y = 800 stays and yCoordinate keeps its value from the
        // last move.
        int buttomEdge = screenHeight - (int) (v.getY() + viewHeight);


        // 判断是否贴近左右边界，进行贴边效果
        if (x < endEdge) {
            xCoordinate = 0;
            v.animate().x(xCoordinate).setDuration(300).start();
        } else if (endEdge < x) {
            xCoordinate = screenWidth - viewWidth;
            v.animate().x(xCoordinate).setDuration(300).start();
        }
        // 判断是否贴近上下边界，进行贴边效果
        if (y < buttomEdge && y < 50) {
            yCoordinate = 0;
            v.animate().y(yCoordinate).setDuration(300).start();
        } else if (buttomEdge < y && buttomEdge < 50) {
            yCoordinate = screenHeight - viewHeight;
            v.animate().y(yCoordinate).setDuration(300).start();
        }

        // The saved values are animation targets, written before the 300 ms slides finish; when x
        // equals endEdge the earlier xCoordinate is saved.
        String ai_position = GsonUtils.toJson(new Point(xCoordinate, yCoordinate));
        PreferenceStore.getInstance().put("ai_position", ai_position);
    }

    // 外部调用修改坐标的方法
    public void setPosition(int x, int y) {
        // Moves the view over 100 ms without updating xCoordinate or yCoordinate or saving to
        // PreferenceStore.
        this.animate().x(x).setDuration(100).start();
        this.animate().y(y).setDuration(100).start();
    }
}
