/*
 * A callback interface whose single method takes no arguments.
 */
package unnamed;

/**
 * Listener with a single no-argument callback for the rename action.
 */
public interface RenameListener {
    void onRename();
}
