/*
 * Callback with no arguments, invoked to report that something has changed.
 */
package unnamed;

public interface ChangeCallback {
    void onChange();
}
