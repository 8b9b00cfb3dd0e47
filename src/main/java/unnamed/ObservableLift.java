package unnamed;

public final class ObservableLift extends Observable2 {
    final TargetData source;
    final ObservableFunction operator;


    public ObservableLift(TargetData source, ObservableFunction operator) {
        this.source = source;
        this.operator = operator;
    }

    /**
     * The operator wraps the downstream observer before the source subscribes. A
     * NullPointerException propagates, and other non-fatal failures go to ErrorPlugins, not the
     * observer.
     */
    @Override
    protected void subscribeActual(Observer2 observer) {
        try {
            Observer2 observ = this.operator.apply(observer);
            this.source.subscribe(observ);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ErrorPlugins.onError(ex);
        }
    }

}
