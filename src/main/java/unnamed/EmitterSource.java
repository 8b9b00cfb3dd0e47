package unnamed;

import io.reactivex.annotations.NonNull;

public interface EmitterSource<T> {

	void subscribe(@NonNull MaybeObserver<? super T> observer);
}
