/*
 * Holds two process-wide executors, created once in the static initializer when the class first
 * loads: a public default one and a package-private internal one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    @NonNull
    public static final Executor defaultExecutor;
    static final Executor internalExecutor;

    private ExecutorHolder() {
    }

    static {
        defaultExecutor = new DefaultTaskExecutor();
        internalExecutor = new InternalTaskExecutor();
    }
}
