package unnamed;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

/**
 * Callbacks for a two-thumb seek bar: value changes, and the start and end of a drag on one thumb.
 */
public interface RangeSeekBarListener {
    /**
     * 当进度发生变化时调用
     *
     * @param rangeSeekBar 对应的RangeSeekBar对象
     * @param leftValue 左进度
     * @param rightValue 右进度
     * @param fromUser 是否是用户手动导致的变化
     */
    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean fromUser);

    /**
     * 进度开始变化时调用
     *
     * @param rangeSeekBar 对应的RangeSeekBar对象
     * @param isLeft 当前拖动的是否是左进度
     */
    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    /**
     * 进度变化停止时调用
     *
     * @param view 对应的RangeSeekBar对象
     * @param isLeft 当前拖动的是否是左进度
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
