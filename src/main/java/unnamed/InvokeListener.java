/*
 * Single-method callback interface; implementers receive onInvoke with no arguments.
 */
package unnamed;

public interface InvokeListener {
    void onInvoke();
}
