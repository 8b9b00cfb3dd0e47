package unnamed;

/**
 * An action with no argument that a BindingCommand runs.
 */
public interface BindingAction {
    void call();
}
