/*
 * Steps a WheelView's scroll offset each time the timer runs this task, easing out a fling by
 * moving a tenth of the remaining distance per run until at most 1 unit remains. Between runs, the
 * remaining distance is the only state it keeps.
 */
package unnamed;

import java.util.TimerTask;

import soldafen.nginx.er1.WheelView;

/**
 * @description 平滑滚动的实现
 */
public final class WheelScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int remainingY;
    private int initialY;
    private int step = 0;

    public WheelScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;        //视图对象
        this.initialY = velocityY;          //抛力y坐标速度
        // Integer.MAX_VALUE marks a task that has not run yet; the first run replaces it with
        // initialY.
        this.remainingY = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remainingY == Integer.MAX_VALUE) {
            remainingY = initialY;
        }

        // Example: 100 remaining gives a step of 10, leaving 90; the next step is 9, leaving 81.
        // The cast truncates toward zero.
        step = (int) (0.1F * remainingY);//每次滚动的步长
        //步长至少为1
        if (step == 0) {
            if (remainingY < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingY) <= 1) {//剩余偏移量至1以下取消滚动
            //取消滚动任务
            wheelView.cancelFuture();
            // Ends the scroll by cancelling the wheel's future task and sending message 3000.
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            //重新设置wheel控件的滚动偏移量
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            //不循环时总滚动偏移量不得超出首尾项
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float topLimitY = (-wheelView.getInitPosition()) * itemHeight;
                float endLimitY = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                //超出范围则退回本次偏移并取消滚动
                if (wheelView.getTotalScrollY() <= topLimitY || wheelView.getTotalScrollY() >= endLimitY) {
                    // Without looping, a step that reaches the first or last item's offset is
                    // undone, and the scroll ends the same way as above.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();//取消滚动任务
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            // Message 1000 follows each accepted step, and the step is then subtracted from the
            // remaining distance.
            wheelView.getHandler().sendEmptyMessage(1000);
            remainingY = remainingY - step;
        }
    }
}
