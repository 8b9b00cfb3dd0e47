package unnamed;

/**
 * Adapts a SingleSourceValue by passing each subscriber straight to the source.
 */
public final class SourceWrapper<T> extends Flowable<T> {
    final SingleSourceValue<T> source;

    public SourceWrapper(SingleSourceValue<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> s) {
        source.subscribe(s);
    }
}
