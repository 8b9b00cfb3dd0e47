package unnamed;

/**
 * Callback for a click outside.
 */

public interface OnClickOutsideListener {
    /**
     * Takes no arguments, so the callback gets no view or position.
     */
    void onClickOutside();
}
