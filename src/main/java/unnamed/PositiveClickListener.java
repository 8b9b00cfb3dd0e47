package unnamed;

/**
 * Click callback of a dialog's positive button.
 */
public interface PositiveClickListener {
    void onClick();
}
