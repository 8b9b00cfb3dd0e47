/*
 * Maps the Observer that receives an operator's output to the Observer that will subscribe to its
 * source.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;

public interface ObserverOperator<Downstream, Upstream> {
    @NonNull
    Observer<? super Upstream> apply(@NonNull Observer<? super Downstream> observer) throws Exception;
}
