package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Called once per subscription with an emitter. It may throw any checked exception.
 */
public interface f23<T> {
    void subscribe(@NonNull RxEmitter<T> emitter) throws Exception;
}
