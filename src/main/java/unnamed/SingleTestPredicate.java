/*
 * Turns a SingleSource into a Single<Boolean>. Each downstream subscription gets its own
 * PredicateObserver on the source; that observer tests the success value against the fixed obj
 * with the BiPredicate and emits the result. Errors and the Disposable pass straight through to
 * the downstream observer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;

public final class SingleTestPredicate<T> extends Single<Boolean> {
    final SingleSource<T> source;
    final Object obj;
    final BiPredicate<Object, Object> predicate;

    public SingleTestPredicate(SingleSource<T> source, Object obj, BiPredicate<Object, Object> predicate) {
        this.source = source;
        this.obj = obj;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
        // A fresh PredicateObserver is created for each downstream observer, so no state is shared
        // between subscriptions.
        source.subscribe(new PredicateObserver(observer));
    }

    final class PredicateObserver implements SingleObserver<T> {
        private final SingleObserver<? super Boolean> observer;

        PredicateObserver(final SingleObserver<? super Boolean> observer) {
            super();
            this.observer = observer;
        }

        @Override
        public void onSuccess(final T o) {
            boolean test;
            try {
                // The received value is the first argument and obj the second.
                test = SingleTestPredicate.this.predicate.test(o, SingleTestPredicate.this.obj);
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown. Any other failure goes to
                // onError, and the return stops onSuccess from also firing.
                Exceptions.throwIfFatal(t);
                this.observer.onError(t);
                return;
            }
            this.observer.onSuccess(test);
        }

        @Override
        public void onError(final Throwable t) {
            observer.onError(t);
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            observer.onSubscribe(disposable);
        }
    }
}
