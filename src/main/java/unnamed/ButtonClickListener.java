package unnamed;

/**
 * 按钮点击
 *
 */
public interface ButtonClickListener<S> {
    /**
     * 确定按钮点击
     *
     */
    void onPositiveButtonClick(S selection);
}
