package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The utility class to return standard Scheduler instances.
 */
public final class Schedulers {
    /**
     * Each default is created once at class initialisation. ErrorPlugins is handed a supplier
     * rather than an instance, so the holder class is loaded only if the supplier is called.
     */
    @NonNull
    static final Scheduler SINGLE = ErrorPlugins.initSingleScheduler(new SingleSupplier());

    @NonNull
    static final Scheduler COMPUTATION = ErrorPlugins.initComputationScheduler(new ComputationSupplier());

    @NonNull
    static final Scheduler IO = ErrorPlugins.initIoScheduler(new IoSupplier());

    /**
     * The only default that skips ErrorPlugins, both here and in trampoline().
     */
    @NonNull
    static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();

    @NonNull
    static final Scheduler NEW_THREAD = ErrorPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Prevents instantiation.
     */
    private Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Shuts down all of the Scheduler instances.
     */
    public static void shutdown() {
        // Shuts down each default as returned by its accessor, so a scheduler swapped in by
        // ErrorPlugins is the one stopped. SchedulerHelper follows last, and start() uses the same
        // order.
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        SchedulerHelper.shutdown();
    }

    /**
     * Starts all the Scheduler instances.
     */
    public static void start() {
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerHelper.start();
    }

    /**
     * Returns the default {@link Scheduler} instance intended for computational work.
     *
     * @return an appropriate {@link Scheduler} instance
     */
    @NonNull
    public static Scheduler computation() {
        // Goes through the hook on every call, so the result may differ from COMPUTATION.
        return ErrorPlugins.onComputationScheduler(COMPUTATION);
    }

    /**
     * Wraps an Executor into a new Scheduler instance and delegates
     * schedule() calls to it.
     *
     * @param executor the executor to wrap
     * @return the new Scheduler wrapping the Executor
     */
    @NonNull
    public static Scheduler from(@NonNull Executor executor) {
        // Builds a new wrapper on each call. Such wrappers are not covered by shutdown() or
        // start().
        return new ExecutorScheduler(executor);
    }

    /**
     * Returns the default {@link Scheduler} instance intended for IO-bound work.
     *
     * @return an appropriate {@link Scheduler} instance
     */
    @NonNull
    public static Scheduler io() {
        return ErrorPlugins.onIoScheduler(IO);
    }

    /**
     * Returns the default {@link Scheduler} instance that creates a new thread for each unit of work.
     *
     * @return an appropriate {@link Scheduler} instance
     */
    @NonNull
    public static Scheduler newThread() {
        return ErrorPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    /**
     * Returns the default single {@link Scheduler} instance.
     *
     * @return an appropriate {@link Scheduler} instance
     */
    @NonNull
    public static Scheduler single() {
        return ErrorPlugins.onSingleScheduler(SINGLE);
    }

    /**
     * Gets the shared trampoline Scheduler instance.
     *
     * @return the Scheduler instance to use
     */
    @NonNull
    public static Scheduler trampoline() {
        return TRAMPOLINE;
    }

    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    /**
     * Holder classes rely on the JVM initialising a class lazily and thread-safely on first
     * access, so each instance is built at most once.
     */
    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class SingleHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.d();
    }

}
