/*
 * Relays a Single's success or error to another observer while storing its Disposable in an
 * AtomicReference shared with its creator, so that holder can cancel the current upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class SingleReplaceObserver<T> implements SingleObserver<T> {

    final AtomicReference<Disposable> upstream;

    final SingleObserver<? super T> downstream;

    public SingleReplaceObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> singleObserver) {
        this.upstream = atomicReference;
        this.downstream = singleObserver;
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace swaps in the new Disposable without disposing the old one; onSubscribe is not
        // forwarded downstream.
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
