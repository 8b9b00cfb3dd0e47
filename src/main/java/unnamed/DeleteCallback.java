package unnamed;

/**
 * A callback for delete events.
 */
public interface DeleteCallback {

    /**
     * Called on delete.
     */
    void onDelete();
}
