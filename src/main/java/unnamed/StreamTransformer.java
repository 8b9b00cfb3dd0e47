package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Turns one reactive source into a stream of another element type.
 */
public interface StreamTransformer<Upstream, Downstream> {
    @NonNull
    ReactiveStream<Downstream> apply(@NonNull ReactiveSource<Upstream> upstream);
}
