/*
 * Flowable that calls the callable once for each subscriber, emits its single result and then
 * completes, or signals the exception the callable threw. A null result becomes a
 * NullPointerException error. Because it also implements Callable, call() runs the callable
 * directly without a subscriber.
 */
package unnamed;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Callable;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 从单一的可调用函数创建有背压支持的Publisher。
 *
 * @param <T> 值类型
 */
public final class FlowableFromCallable<T> extends Flowable<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public FlowableFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        final DeferredScalarSubscription<T> deferred = new DeferredScalarSubscription<T>(s);
        // onSubscribe comes before the callable runs, so the subscriber can cancel or request
        // first. The deferred subscription holds the value until demand arrives.
        s.onSubscribe(deferred);

        T value;
        try {
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Once the subscription is cancelled, the error can no longer go to the subscriber, so
            // it goes to the global RxJavaPlugins handler.
            if (deferred.isCancelled()) {
                RxJavaPlugins.onError(e);
            } else {
                s.onError(e);
            }
            return;
        }

        deferred.complete(value);
    }

    @Override
    public T call() throws Exception {
        return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }
}
