/*
 * Applies concatMap to each rail of a ParallelFlowable: each downstream subscriber is wrapped by
 * its own FlowableConcatMap subscriber, and the wrappers are handed to the source as one array.
 * The rail count stays that of the source, each rail maps and concatenates in order, and errors
 * follow the given ErrorMode.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.functions.ObjectHelper;

public final class ParallelConcatMap<T, R> extends ParallelFlowable<R> {
    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final int prefetch;

    final ErrorMode errorMode;

    public ParallelConcatMap(ParallelFlowable<T> parallelFlowable,
                             Function<? super T, ? extends Publisher<? extends R>> mapper,
                             int prefetch, ErrorMode em) {
        this.source = parallelFlowable;
        this.mapper = ObjectHelper.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(em, "errorMode");
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate fails and signals an error to every subscriber when the array length differs
        // from parallelism(); nothing is subscribed to the source then.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        Subscriber[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            // Wrapper i feeds subscribers[i], so rail i of the source stays joined to subscriber
            // i.
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }
        source.subscribe(parents);
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }
}
