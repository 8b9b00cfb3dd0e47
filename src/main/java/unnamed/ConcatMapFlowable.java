/*
 * Flowable that maps each upstream item to an inner Publisher and emits the inner items one inner
 * after another, in upstream order.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;

public final class ConcatMapFlowable<T, R> extends Flowable<R> {
    final Publisher<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final int prefetch;

    final ErrorMode errorMode;

    public ConcatMapFlowable(Publisher<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper, int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> observer) {
        // For a Callable source this RxJava helper calls the mapper itself, subscribes the
        // observer directly and returns true; returning here avoids a second subscription to the
        // source.
        if (FlowableScalarXMap.tryScalarXMapSubscribe(source, observer, mapper)) {
            return;
        }

        source.subscribe(FlowableConcatMap.subscribe(observer, mapper, prefetch, errorMode));
    }
}
