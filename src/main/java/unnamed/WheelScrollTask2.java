/*
 * Animates a fling on a WheelView as a repeating TimerTask. Each run moves the wheel's
 * totalScrollY by a step derived from a velocity, lowers the speed by 20 and posts message 1000 to
 * the wheel's handler. Once the speed is 20 or less, it cancels the wheel's scheduled task and
 * posts message 2000. Wheels that do not loop are held between their first and last item.
 */
package unnamed;

import java.util.TimerTask;

import soldafen.nginx.er1.WheelView;

public final class WheelScrollTask2 extends TimerTask {
    private float currentVelocity;
    private final float initialVelocity;
    private final WheelView wheelView;

    public WheelScrollTask2(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // sentinel: velocity not yet initialised
        this.currentVelocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        float f;
        if (this.currentVelocity == 2.14748365E9f) {
            // Only the first run sets the velocity, clamped to ±2000: 3500 becomes 2000, while
            // -500 stays -500.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    f = 2000.0f;
                } else {
                    f = -2000.0f;
                }
                this.currentVelocity = f;
            } else {
                this.currentVelocity = this.initialVelocity;
            }
        }
        if (!(Math.abs(this.currentVelocity) >= 0.0f && Math.abs(this.currentVelocity) <= 20.0f)) {
            // The step is velocity / 100 truncated, and a positive velocity lowers totalScrollY:
            // 2000 moves 20 per run, and any speed under 100 moves 0.
            int i = (int) (this.currentVelocity / 100.0f);
            WheelView wheelView2 = this.wheelView;
            wheelView2.setTotalScrollY(wheelView2.getTotalScrollY() - ((float) i));
            if (!this.wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                // Limits relative to the initial position: top is -initPosition * itemHeight and
                // bottom is (itemsCount - 1 - initPosition) * itemHeight; for example, 10 items,
                // initPosition 3 and height 50 give -150 and 300.
                float init = ((float) (-this.wheelView.getInitPosition())) * itemHeight;
                float init2 = ((float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition())) * itemHeight;
                double totalScrollY = (double) this.wheelView.getTotalScrollY();
                double d = (double) itemHeight;
                // Within a quarter item of a limit, that limit becomes the position before this
                // step, so if the step moved toward it, the clamp below puts the wheel back where
                // it was.
                if (totalScrollY - (0.25d * d) < ((double) init)) {
                    init = (float) (this.wheelView.getTotalScrollY() + i);
                } else {
                    if (((double) this.wheelView.getTotalScrollY()) + (d * 0.25d) > ((double) init2)) {
                        init2 = (float) (this.wheelView.getTotalScrollY() + i);
                    }
                }
                if (((float) this.wheelView.getTotalScrollY()) <= init) {
                    // At a limit the velocity becomes 40 (or -40), which the decay below cuts to
                    // 20, so the next run ends the fling.
                    this.currentVelocity = 40.0f;
                    this.wheelView.setTotalScrollY((int) init);
                } else if (((float) this.wheelView.getTotalScrollY()) >= init2) {
                    this.wheelView.setTotalScrollY((int) init2);
                    this.currentVelocity = -40.0f;
                }
            }
            float f2 = this.currentVelocity;
            if (f2 < 0.0f) {
                this.currentVelocity = f2 + 20.0f;
            } else {
                this.currentVelocity = f2 - 20.0f;
            }
            this.wheelView.getHandler().sendEmptyMessage(1000);
            return;
        }
        this.wheelView.cancelFuture();
        this.wheelView.getHandler().sendEmptyMessage(2000);
    }
}
