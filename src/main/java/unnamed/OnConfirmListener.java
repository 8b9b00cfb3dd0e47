/*
 * Single no-argument callback fired when a confirm action happens.
 */
package unnamed;

public interface OnConfirmListener {
    public void onConfirm();
}
