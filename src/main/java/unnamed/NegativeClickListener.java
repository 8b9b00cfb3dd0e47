/*
 * A single no-argument method, so callers can pass a lambda.
 */
package unnamed;

/** Click on a dialog's negative button. */
public interface NegativeClickListener {
    void onClick();
}
