/*
 * Supplies one shared Drawable that paints nothing and reports itself as transparent, handed out
 * through getInstance; its ConstantState is also a single shared object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

final class EmptyDrawable extends Drawable {
    /**
     * The constructor is private, so the static instance is the only object of this class.
     */
    private EmptyDrawable() {
    }

    private static final EmptyDrawable instance = new EmptyDrawable();

    static EmptyDrawable getInstance() {
        return instance;
    }

    /**
     * The body is empty because there is no content to paint; setAlpha and setColorFilter likewise
     * change nothing.
     */
    @Override
    public final void draw(final Canvas canvas) {
    }

    @Override
    public final void setAlpha(final int alpha) {
    }

    @Override
    public final void setColorFilter(@Nullable final ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    private final static EmptyConstantState constantState = new EmptyConstantState(null);

    @Override
    public final Drawable.ConstantState getConstantState() {
        return constantState;
    }
}
