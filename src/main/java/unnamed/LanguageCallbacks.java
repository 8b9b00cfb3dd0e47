package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.annotations.NonNull;

/**
 * Maps a downstream observer to the observer that is subscribed upstream.
 */
public interface LanguageCallbacks<Downstream, Upstream> {
    @NonNull
    MaybeObserver<? super Upstream> apply(@NonNull MaybeObserver<? super Downstream> observer) throws Exception;

    /** The callbacks the language screen hands to LanguageSwitcher.apply: the observer passes through unchanged. */
    final class Holder {
        private static final LanguageCallbacks<Object, Object> INSTANCE = observer -> observer;

        public static LanguageCallbacks<Object, Object> getInstance() {
            return INSTANCE;
        }
    }
}
