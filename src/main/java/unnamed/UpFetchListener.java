package unnamed;

/**
 * Called when more items should load at the top of a list.
 */
public interface UpFetchListener {
    void onUpFetch();
}
