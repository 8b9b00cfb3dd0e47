/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface OnSaveListener {

	/**
	 * 保存时回调
	 */
	void onSave();

}
