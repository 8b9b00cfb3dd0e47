package unnamed;

/**
 * Listener with a single no-argument callback for the cancel action.
 */
public interface OnCancelListener {

	/**
	 * 取消时回调
	 */
	void onCancel();

}
