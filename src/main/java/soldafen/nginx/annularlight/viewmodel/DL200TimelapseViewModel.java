/*
 * Backs a device's timelapse screen. The prepare, cancel and reset commands only fire events for
 * the view. The start and stop commands send a timelapse instruction to the app's current device
 * and record run state 1 or 0 on dl200TimeLapseBean. The pause/resume command moves playState
 * through the switching value 1 to the other stable value one second later, publishing each step
 * on playStateEvent. Collection changes are broadcast through Messenger.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;

import unnamed.BindingCommand;
import unnamed.DL200CommandUtils;
import unnamed.Messenger;
import unnamed.SingleLiveEvent;

public class DL200TimelapseViewModel extends BaseViewModel {
    public SingleLiveEvent prepareEvent = new SingleLiveEvent();

    public SingleLiveEvent cancelEvent = new SingleLiveEvent();

    public SingleLiveEvent resetEvent = new SingleLiveEvent();

    public SingleLiveEvent<TimelapseSportCountDownBean> countDownEvent = new SingleLiveEvent<>();

    // 0 与 2 为稳定状态, 1 为切换中
    public ObservableField<Integer> playState = new ObservableField<>(0);

    /**
     * Carries every playState value as it is set, including the transient 1.
     */
    public SingleLiveEvent<Integer> playStateEvent = new SingleLiveEvent<>();

    public SingleLiveEvent startedEvent = new SingleLiveEvent();

    public SingleLiveEvent stoppedEvent = new SingleLiveEvent();

    public DL200TimeLapseBean dl200TimeLapseBean;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the view model.
     */
    private Handler mainHandler = new Handler();

    public DL200TimelapseViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateCollectedState(boolean isCollected) {
        Messenger.getDefault().send(isCollected, "messenger_dl200_change_collect_red_heart");
    }

    public boolean enabled = true;

    /**
     * Bindable command that deliberately has no effect.
     */
    public BindingCommand noopCommand = new BindingCommand<>(() -> {
        //什么都不做
    });

    public BindingCommand prepareCommand = new BindingCommand<>(() -> {
        this.prepareEvent.call();
    });

    public BindingCommand cancelCommand = new BindingCommand<>(() -> {
        this.cancelEvent.call();
    });

    public BindingCommand resetCommand = new BindingCommand<>(() -> {
        this.resetEvent.call();
    });

    /**
     * Presses while playState is 1 are ignored, so a second press within the 1000 ms switch sends
     * nothing. For example, from 0 the command sends false and sets 1, then 1000 ms later sets 2;
     * from 2 it sends true and sets 1, then returns to 0.
     */
    public BindingCommand pauseResumeCommand = new BindingCommand<>(() -> {
        if (this.playState.get() == 0) {
            DL200CommandUtils.timeLapsePauseAndResume(false, App.getInstance().mDevice);
            this.playState.set(1);
            playStateEvent.setValue(this.playState.get());
            this.mainHandler.postDelayed(() -> {
                this.playState.set(2);
                playStateEvent.setValue(this.playState.get());
            }, 1000);
        } else if (this.playState.get() == 2) {
            DL200CommandUtils.timeLapsePauseAndResume(true, App.getInstance().mDevice);
            this.playState.set(1);
            playStateEvent.setValue(this.playState.get());
            this.mainHandler.postDelayed(() -> {
                this.playState.set(0);
                playStateEvent.setValue(this.playState.get());
            }, 1000);
        }
    });

    /**
     * dl200TimeLapseBean must be set before start or stop is used.
     */
    public BindingCommand startCommand = new BindingCommand<>(() -> {
        DL200CommandUtils.timeLapseSTT(true, App.getInstance().mDevice);
        dl200TimeLapseBean.setRunState(1);
        this.startedEvent.call();
    });

    /**
     * Always sends the stop instruction and sets run state 0, even if no run was started.
     */
    public BindingCommand stopCommand = new BindingCommand<>(() -> {
        DL200CommandUtils.timeLapseSTT(false, App.getInstance().mDevice);
        dl200TimeLapseBean.setRunState(0);
        this.stoppedEvent.call();
    });
}
