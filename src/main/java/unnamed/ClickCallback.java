/*
 * Callback with no arguments, invoked to report a single click.
 */
package unnamed;

public interface ClickCallback {
    void onClick();
}
