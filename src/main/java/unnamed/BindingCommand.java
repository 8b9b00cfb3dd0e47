package unnamed;

/**
 * Command bound from a layout: runs its action, or hands the value to its consumer.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private Callback<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(Callback<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
