/*
 * Callback reporting whether the keyboard is shown, together with a height.
 */
package unnamed;

public interface KeyboardStateListener {

	void onKeyboardStateChange(boolean show, int height);

}
