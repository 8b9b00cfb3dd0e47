/*
 * Callbacks telling a listener that a view's translation or scale changed.
 */
package unnamed;

import android.view.View;

public interface ViewTransformListener<T extends View> {

    void onTranslationChanged(T target);

    void onScaleChanged(T target);
}
