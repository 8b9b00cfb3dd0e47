/*
 * Single-method callback interface; onPageChanged receives an int position argument.
 */
package unnamed;

public interface PageChangeListener {
    void onPageChanged(int position);
}
