/*
 * Single-method callback interface; implementers receive onCanceled with no arguments.
 */
package unnamed;

public interface CancelListener {
    void onCanceled();
}
