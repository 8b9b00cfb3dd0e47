package unnamed;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

/**
 * description：进度条监听
 */
public interface RangeChangeListener extends OnRangeChangedListener {
    // 进度改变时回调
    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);

    // 开始滑动时回调
    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    // 停止滑动时回调
    void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);
}
