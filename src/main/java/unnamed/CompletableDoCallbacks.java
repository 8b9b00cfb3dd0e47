/*
 * Wraps a source so that user callbacks run around its subscribe, error, complete, terminate and
 * dispose signals, and each signal still reaches the downstream observer. subscribeActual puts an
 * inner observer between the source and downstream, and downstream receives that observer as its
 * Disposable. A failing subscribe callback disposes the upstream and sends an error downstream. A
 * failing error callback is combined with the original error, and a failing complete callback
 * becomes the error. Failures in after-terminate and dispose callbacks go to ErrorPlugins, because
 * the stream has already ended or been cancelled by then.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CompletableDoCallbacks extends Observable2 {

    final TargetData source;

    final ResultConsumer<? super Disposable> onSubscribeAction;

    final ResultConsumer<? super Throwable> onErrorAction;

    final ThrowingRunnable onCompleteAction;

    final ThrowingRunnable onTerminateAction;

    final ThrowingRunnable onAfterTerminateAction;

    final ThrowingRunnable onDisposeAction;

    public CompletableDoCallbacks(TargetData source, ResultConsumer<? super Disposable> onSubscribeAction,
                                  ResultConsumer<? super Throwable> onErrorAction,
                                  ThrowingRunnable onCompleteAction,
                                  ThrowingRunnable onTerminateAction,
                                  ThrowingRunnable onAfterTerminateAction,
                                  ThrowingRunnable onDisposeAction) {
        this.source = source;
        this.onSubscribeAction = onSubscribeAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onTerminateAction = onTerminateAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
        this.onDisposeAction = onDisposeAction;
    }


    @Override
    protected void subscribeActual(final Observer2 observer) {
        source.subscribe(new CallbacksObserver(observer));
    }

    final class CallbacksObserver implements Observer2, Disposable {
        final Observer2 downstream;

        Disposable upstream;

        CallbacksObserver(Observer2 observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
                // The subscribe callback runs before the Disposable is validated. If it throws,
                // upstream becomes DISPOSED, which marks the stream as dead for the onError and
                // onComplete checks below. Downstream then gets the error without ever receiving
                // this wrapper.
                try {
                    onSubscribeAction.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    d.dispose();
                    upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, downstream);
                    return;
                }

            // validate accepts d only while upstream is still unset, so a second onSubscribe
            // cannot replace the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a failed subscribe callback, downstream has already had its error, so any
            // later error goes to the global handler instead.
            if (upstream == DisposableHelper.DISPOSED) {
                ErrorPlugins.onError(e);
                return;
            }
            // onTerminateAction runs only if onErrorAction returned normally. A failure in either
            // is wrapped together with the source error, so downstream sees both.
            try {
                onErrorAction.accept(e);
                onTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);

            // Runs only after downstream has been notified; it also runs when the callbacks above
            // failed.
            runAfterTerminate();
        }

        @Override
        public void onComplete() {
            // After a failed subscribe callback, completion is dropped without any signal.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If onCompleteAction throws, onTerminateAction is skipped, downstream gets the error
            // instead of completion, and after-terminate does not run.
            try {
                onCompleteAction.run();
                onTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onComplete();

            runAfterTerminate();
        }

        @Override
        public void dispose() {
            // A failing dispose callback is reported but does not stop the upstream from being
            // disposed.
            try {
                onDisposeAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ErrorPlugins.onError(e);
            }
            // Downstream receives this wrapper only after upstream is set, so upstream is non-null
            // whenever dispose is reachable through it.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        /**
         * Downstream already has its terminal signal here, so a failure can only be reported
         * globally.
         */
        void runAfterTerminate() {
            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorPlugins.onError(ex);
            }
        }
    }
}
