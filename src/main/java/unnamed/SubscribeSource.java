/*
 * Callback that starts emitting to the given subscriber and may throw any exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface SubscribeSource<T> {
	void subscribe(@NonNull CancellableSubscriber<T> subscriber) throws Exception;
}
