/*
 * Drives a device's realtime mode: each command sends a start, pause, resume or end instruction to
 * the app's current device through DL200CommandUtils, records the new run state in realtimeBean
 * and fires a SingleLiveEvent for the view. The run state is set to 1 after start or resume, 2
 * after pause and 0 after end. While a start, pause or resume takes effect, runningEvent reports
 * true, and a task posted on mainHandler reports false after 300 ms or 3500 ms. That task resets
 * only if realTimeActive is still true when it runs, so clearing the flag first suppresses the
 * reset. realtimeBean must be assigned before any device command runs.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;

import unnamed.BindingCommand;
import unnamed.DL200CommandUtils;
import unnamed.Messenger;
import unnamed.SingleLiveEvent;

public class DL200RealtimeViewModel extends BaseViewModel {
    /**
     * Set true when a command opens a timed transition; the delayed task resets only while this is
     * still true, so the reset happens at most once per flag set.
     */
    public boolean realTimeActive = false;

    /**
     * Toggled only by togglePauseCommand and unrelated to realtimeBean's run state.
     */
    public ObservableField<Boolean> paused = new ObservableField<>(false);

    public SingleLiveEvent<Boolean> pauseEvent = new SingleLiveEvent<>();

    public SingleLiveEvent startEvent = new SingleLiveEvent();

    public SingleLiveEvent endEvent = new SingleLiveEvent();

    public SingleLiveEvent<Boolean> runningEvent = new SingleLiveEvent<>();

    public DL200RealtimeBean realtimeBean;
    /**
     * Bound to the main looper, so the delayed resets run on the main thread wherever the view
     * model was built.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public DL200RealtimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null token removes every pending callback, timeout resets included; afterwards
     * runningEvent and realTimeActive keep whatever values they had.
     */
    public void removeHandlerMessage() {
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Flips the local paused flag and publishes the new value; no device instruction is sent.
     */
    public BindingCommand togglePauseCommand = new BindingCommand<>(() -> {
        if (paused.get()) {
            paused.set(false);
            pauseEvent.setValue(false);
        } else {
            paused.set(true);
            pauseEvent.setValue(true);
        }
    });

    /**
     * Run mode 1 keeps runningEvent true for up to 3500 ms; any other mode reports not running at
     * once.
     */
    public BindingCommand startCommand = new BindingCommand<>(() -> {
        Log.e("DL200RealtimeViewModel","点击启动-----");
        DL200CommandUtils.realTimeStart(App.getInstance().mDevice);
        realtimeBean.setRunState(1);
        startEvent.call();
        if (realtimeBean.getRunMode() == 1) {
            this.realTimeActive = true;
            this.runningEvent.setValue(true);
            // 超时后复位运行状态
            this.mainHandler.postDelayed(() -> {
                if (this.realTimeActive) {
                    Log.e("DL200RealtimeViewModel", "实时视频缓动模式----启动--未收到缓起停结束的指令---- ");
                    this.runningEvent.setValue(false);
                    this.realTimeActive = false;
                }
            }, 3500);
        } else {
            this.runningEvent.setValue(false);
        }
    });

    public BindingCommand pauseResumeCommand = new BindingCommand<>(() -> {
        Log.e("DL200RealtimeViewModel", "点击暂停/继续----》" + realtimeBean.getRunState());
        // State 2 resumes and state 1 pauses; state 0 or any other value does nothing. Run mode 0
        // uses a 300 ms window, and any other mode uses 3500 ms.
        if (realtimeBean.getRunState() == 2) {
            this.realTimeActive = true;
            DL200CommandUtils.realTimeResume(App.getInstance().mDevice);
            realtimeBean.setRunState(1);
            this.runningEvent.setValue(true);
            if (realtimeBean.getRunMode() == 0) {
                // 超时后复位运行状态
                this.mainHandler.postDelayed(() -> {
                    if (this.realTimeActive) {
                        this.runningEvent.setValue(false);
                        this.realTimeActive = false;
                    }
                }, 300);
            } else {
                // 超时后复位运行状态
                this.mainHandler.postDelayed(() -> {
                    if (this.realTimeActive) {
                        Log.e("DL200RealtimeViewModel", "实时视频缓动模式----暂停->继续状态--未收到缓起停结束的指令----");
                        this.runningEvent.setValue(false);
                        this.realTimeActive = false;
                    }
                }, 3500);
            }
        } else if (realtimeBean.getRunState() == 1) {
            this.realTimeActive = true;
            DL200CommandUtils.realTimePause(App.getInstance().mDevice);
            realtimeBean.setRunState(2);
            this.runningEvent.setValue(true);
            if (realtimeBean.getRunMode() == 0) {
                // 超时后复位运行状态
                this.mainHandler.postDelayed(() -> {
                    if (this.realTimeActive) {
                        this.runningEvent.setValue(false);
                        this.realTimeActive = false;
                    }
                }, 300);
            } else {
                // 超时后复位运行状态
                this.mainHandler.postDelayed(() -> {
                    if (this.realTimeActive) {
                        Log.e("DL200RealtimeViewModel", "实时视频缓动模式----继续->暂停状态--未收到缓起停结束的指令----》");
                        this.runningEvent.setValue(false);
                        this.realTimeActive = false;
                    }
                }, 3500);
            }
        }
    });

    public BindingCommand endCommand = new BindingCommand<>(() -> {
        // Pressing end when the state is already 0 sends nothing and fires no event.
        if (realtimeBean.getRunState() == 0) {
            return;
        }
        DL200CommandUtils.realTimeEnd(App.getInstance().mDevice);
        realtimeBean.setRunState(0);
        endEvent.call();
    });

    /**
     * Broadcasts the collected flag under the same Messenger token that the timelapse view model
     * uses.
     */
    public void updateCollectedState(boolean isCollected) {
        Messenger.getDefault().send(isCollected, "messenger_dl200_change_collect_red_heart");
    }
}
