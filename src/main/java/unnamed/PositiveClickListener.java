/*
 * Callback with no arguments, run when a dialog's positive button is pressed.
 */
package unnamed;

/** Click on a dialog's positive button. */
public interface PositiveClickListener {
    void onClick();
}
