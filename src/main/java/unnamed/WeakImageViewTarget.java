/*
 * Serves as a Google Play services image-loading target that holds its ImageView only through a
 * weak reference, so a pending load does not keep the view reachable. When an image arrives and
 * the view still exists, a() sets the drawable, wrapping fresh non-placeholder images in a
 * CrossFadeDrawable. Two targets are equal only when both still reference equal views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zal;

import java.lang.ref.WeakReference;

public final class WeakImageViewTarget extends com.google.android.gms.common.images.f {
    private final WeakReference imageViewRef;

    /**
     * Uses Uri.EMPTY and hands the int on to the superclass; a null view is rejected before the
     * reference is made.
     */
    public WeakImageViewTarget(ImageView imageView, int i) {
        super(Uri.EMPTY, i);
        ArgumentChecks.checkNotNull(imageView);
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    protected final void a(@Nullable Drawable drawable, boolean fromCache, boolean isPlaceholder, boolean isLoaded) {
        // A cleared reference means the view is gone, and the drawable is dropped without effect.
        ImageView imageView = (ImageView) this.imageViewRef.get();
        if (imageView != null) {
            if (!isPlaceholder && !isLoaded && imageView instanceof zal) {
                zal zalView = (zal) imageView;
                throw null;
            }
            // Fades only images that are neither placeholders nor from cache; fromCache=false with
            // isPlaceholder=false fades in, while a cached hit is set at once.
            boolean crossFade = !isPlaceholder && !fromCache;
            if (crossFade) {
                Drawable previous = imageView.getDrawable();
                if (previous == null) {
                    previous = null;
                } else if (previous instanceof CrossFadeDrawable) {
                    previous = ((CrossFadeDrawable) previous).zaa();
                }
                drawable = new CrossFadeDrawable(previous, drawable);
            }
            imageView.setImageDrawable(drawable);
            if (imageView instanceof zal) {
                zal zalView = (zal) imageView;
                throw null;
            }
            // zab(250) runs only on the wrapper built above, so the cast holds whenever crossFade
            // is true.
            if (drawable != null && crossFade) {
                ((CrossFadeDrawable) drawable).zab(250);
            }
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeakImageViewTarget)) {
            return false;
        }
        WeakImageViewTarget other = (WeakImageViewTarget) obj;
        ImageView imageView = (ImageView) this.imageViewRef.get();
        ImageView otherView = (ImageView) other.imageViewRef.get();
        // A cleared reference on either side makes two distinct targets unequal.
        if (otherView == null || imageView == null || !ClassHashing.equal(otherView, imageView)) {
            return false;
        }
        return true;
    }

    /**
     * Targets a URI and passes 0 as the superclass's int; the view must be non-null.
     */
    public WeakImageViewTarget(ImageView imageView, Uri uri) {
        super(uri, 0);
        ArgumentChecks.checkNotNull(imageView);
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
