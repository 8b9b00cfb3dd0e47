/*
 * Callback that receives the index of a selected item.
 */
package unnamed;

public interface OnItemSelectedListener2 {
    void onItemSelected(int index);
}
