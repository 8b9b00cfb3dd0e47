/*
 * Callbacks for a window-insets animation controller: ready with the inset type, cancelled
 * possibly without a controller, and finished.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsAnimationControllerCompat;

public interface AnimationCallback {

	void onReady(@NonNull WindowInsetsAnimationControllerCompat animator, int type);

	void onCancelled(@Nullable WindowInsetsAnimationControllerCompat animator);

	void onFinished(@NonNull WindowInsetsAnimationControllerCompat animator);
}
