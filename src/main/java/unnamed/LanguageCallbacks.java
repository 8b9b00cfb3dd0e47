package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Maps a downstream observer to the observer that is subscribed upstream.
 */
public interface LanguageCallbacks<Downstream, Upstream> {
    @NonNull
    MaybeObserver<? super Upstream> apply(@NonNull MaybeObserver<? super Downstream> observer) throws Exception;
}
