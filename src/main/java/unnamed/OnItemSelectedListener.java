package unnamed;

/**
 * The position is passed through as an int, with no range checked here.
 */
public interface OnItemSelectedListener {
    /**
     * Called when an item is selected.
     *
     * @param position the position of the selected item
     */
    void onItemSelected(int position);
}
