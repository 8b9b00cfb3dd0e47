/*
 * Parallel operator that flat-maps each rail on its own. For every rail subscriber it builds a
 * FlowableFlatMap subscriber with the shared mapper and settings, then subscribes the source rails
 * to those wrappers. The rail count always equals the source's.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

  final ParallelFlowable<T> source;

  final Function<? super T, ? extends Publisher<? extends R>> mapper;

  final boolean delayErrors;

  final int maxConcurrency;

  final int prefetch;

  public ParallelFlatMap(ParallelFlowable<T> source,
      Function<? super T, ? extends Publisher<? extends R>> mapper, boolean delayErrors, int maxConcurrency, int prefetch) {
    this.source = source;
    this.mapper = mapper;
    this.delayErrors = delayErrors;
    this.maxConcurrency = maxConcurrency;
    this.prefetch = prefetch;
  }

  @Override
  public int parallelism() {
    return source.parallelism();
  }

  @Override
  public void subscribe(Subscriber<? super R>[] subscribers) {
    // validate fails when the array length differs from parallelism(); in that case it signals an
    // error to every subscriber, and nothing is subscribed upstream.
    if (!validate(subscribers)) {
      return;
    }

    int n = subscribers.length;
    @SuppressWarnings("unchecked")
    Subscriber<T>[] parents = new Subscriber[n];

    for (int i = 0; i < n; i++) {
      // maxConcurrency limits how many inner publishers run at once on each rail. prefetch sets
      // how many items are requested from each inner publisher.
      parents[i] = FlowableFlatMap.subscribe(subscribers[i], mapper, delayErrors, maxConcurrency, prefetch);
    }

    source.subscribe(parents);
  }
}
