/*
 * Callback with no arguments; the caller decides when onRename fires.
 */
package unnamed;

public interface OnRenameListener {
    void onRename();
}
