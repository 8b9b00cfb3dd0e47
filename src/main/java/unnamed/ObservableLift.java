package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableOperator;
import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

public final class ObservableLift extends Completable {
    final CompletableSource source;
    final CompletableOperator operator;


    public ObservableLift(CompletableSource source, CompletableOperator operator) {
        this.source = source;
        this.operator = operator;
    }

    /**
     * The operator wraps the downstream observer before the source subscribes. A
     * NullPointerException propagates, and other non-fatal failures go to RxJavaPlugins, not the
     * observer.
     */
    @Override
    protected void subscribeActual(CompletableObserver observer) {
        try {
            CompletableObserver observ = this.operator.apply(observer);
            this.source.subscribe(observ);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

}
