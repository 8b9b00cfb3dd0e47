package unnamed;

/**
 * Click callback of a dialog's negative button.
 */
public interface NegativeClickListener {
    void onClick();
}
