/*
 * Single-method callback; the implementer decides what its boolean result means.
 */
package unnamed;

/**
 * A tap on a group's more button on the older groups page, with the group head's position.
 */
public interface GroupMoreClickListener {
    boolean onMoreClick(int position);
}
