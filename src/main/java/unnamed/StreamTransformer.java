/*
 * Declares a conversion from a Flowable of one element type to a Publisher of another.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;

public interface StreamTransformer<Upstream, Downstream> {
    @NonNull
    Publisher<Downstream> apply(@NonNull Flowable<Upstream> upstream);
}
