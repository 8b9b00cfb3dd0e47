/*
 * A single no-argument callback, returning nothing, for adding a group.
 */
package unnamed;

/**
 * The older home screen's add button in group mode (HomeViewModel.addGroupCommand): the groups page
 * adds a group.
 */
public interface GroupActionListener {
    void onAdd_Group();
}
