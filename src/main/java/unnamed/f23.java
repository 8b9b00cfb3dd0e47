package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;

/**
 * Called once per subscription with an emitter. It may throw any checked exception.
 */
public interface f23<T> {
    void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception;
}
