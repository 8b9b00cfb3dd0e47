package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorUtils {

    /**
     * Compat playTogether() which sets the AnimatorSet's duration to be >= the duration of all
     * animations.
     */
    public static void playTogether(@NonNull AnimatorSet set, @NonNull List<Animator> items) {
        // Start delay is counted, so an item that starts at 100 ms and runs 300 ms needs 400 ms.
        long maxDuration = 0;
        final int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            final Animator anim = items.get(i);
            maxDuration = Math.max(maxDuration, anim.getStartDelay() + anim.getDuration());
        }
        // Now set a dummy animation to set the duration of the AnimatorSet.
        final ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(maxDuration);
        // This changes the caller's list; it must be mutable, and the dummy ends up at index 0.
        items.add(0, dummy);
        // With an empty list, maxDuration stays 0 and only the dummy plays.
        set.playTogether(items);
    }
}
