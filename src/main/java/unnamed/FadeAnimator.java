/*
 * Fades a view in and out through its ViewPropertyAnimator on a hardware layer, after initAnimator
 * makes it fully transparent.
 */
package unnamed;

import android.view.View;

public class FadeAnimator extends BaseAnimator {

    public FadeAnimator(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void animateShow() {
        view.animate().alpha(1)
                .setDuration(animationDuration)
                .withLayer()
                .start();
    }

    @Override
    public void animateDismiss() {
        if (isDismissed) {
            return;
        }
        // Skipped once isDismissed is set; only the dismiss animation passes through the base
        // class's prepareAnimator.
        prepareAnimator(view.animate()
                .alpha(0)
                .setDuration(animationDuration)
                .withLayer())
                .start();
    }

    @Override
    public void initAnimator() {
        view.setAlpha(0);
    }
}
