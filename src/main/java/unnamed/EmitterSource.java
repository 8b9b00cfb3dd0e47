/*
 * A source that delivers at most one value, or completion or an error, to a MaybeObserver.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.MaybeObserver;

public interface EmitterSource<T> {

	void subscribe(@NonNull MaybeObserver<? super T> observer);
}
