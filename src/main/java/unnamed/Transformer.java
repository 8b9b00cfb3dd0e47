package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Maps an Observable2 upstream to a TargetData; neither side may be null.
 */
public interface Transformer {
    @NonNull
    TargetData apply(@NonNull Observable2 upstream);
}
