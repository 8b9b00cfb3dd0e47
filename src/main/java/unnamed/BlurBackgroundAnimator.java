/*
 * Replaces a view's background with a blurred, optionally tinted copy of a bitmap. The show and
 * dismiss hooks do nothing, so all the work happens once, in initAnimator.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Sets a blurred copy of a bitmap as the target view's background,
 * optionally tinted with a color.
 */
public class BlurBackgroundAnimator extends BaseAnimator {
    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    public Bitmap blurBitmap;
    public boolean applyTint = false;
    public int tintColor;

    public BlurBackgroundAnimator(View target, int tintColor) {
        super(target, 0);
        this.tintColor = tintColor;
    }

    public BlurBackgroundAnimator() {
    }

    @Override
    public void animateShow() {
    }

    @Override
    public void animateDismiss() {
    }

    @Override
    public void initAnimator() {
        // blurBitmap must be set before this runs; it is blurred with the argument 25 and wrapped
        // as a drawable for the view's resources.
        Bitmap drawableBitmap = BlurUtils.renderScriptBlur(targetView.getContext(), blurBitmap, 25,true);
        BitmapDrawable blurredImage = new BitmapDrawable(targetView.getResources(), drawableBitmap);
        // applyTint defaults to false, so the constructor's tintColor is drawn only if a caller
        // also sets this flag; SRC_OVER lays the color over the image.
        if(applyTint) {
            blurredImage.setColorFilter(tintColor,PorterDuff.Mode.SRC_OVER);
        }
        targetView.setBackground(blurredImage);
    }
}
