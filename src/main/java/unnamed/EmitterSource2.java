/*
 * Receives a SingleEmitter when subscribed and may throw any Exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.SingleEmitter;

public interface EmitterSource2<T> {
    void subscribe(@NonNull SingleEmitter<T> emitter) throws Exception;
}
