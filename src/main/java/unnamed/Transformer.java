package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;

/**
 * Maps an Completable upstream to a CompletableSource; neither side may be null.
 */
public interface Transformer {
    @NonNull
    CompletableSource apply(@NonNull Completable upstream);
}
