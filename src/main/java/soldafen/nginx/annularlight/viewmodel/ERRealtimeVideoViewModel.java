/*
 * Forwards realtime-video settings and controls to the app-wide current device. Each method does
 * nothing when no device is set, so calls made before a device is chosen are lost rather than
 * queued. No state is kept here; every value goes straight to the shared command utility.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.AnnularLightCommandUtil;

public class ERRealtimeVideoViewModel extends BaseViewModel {

    public ERRealtimeVideoViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Takes the time already split into hours, minutes and seconds. The timelapse view model
     * instead splits a second count itself.
     */
    public void setRunningTime(int hour, int minute, int second) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeRunningTime(hour, minute, second, App.getInstance().mDevice);
        }
    }

    /**
     * Sends the speed unchanged; no range is checked here.
     */
    public void setSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeSpeed(speed, App.getInstance().mDevice);
        }
    }

    public void setDirection(boolean clockwise) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeDirection(clockwise, App.getInstance().mDevice);
        }
    }

    public void setAutoReturn(boolean autoReturn) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeAutoReturn(autoReturn, App.getInstance().mDevice);
        }
    }

    public void setRampMode(boolean smooth) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeRamp(smooth, App.getInstance().mDevice);
        }
    }

    public void setABTrackSelect(boolean ab) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeABTrackSelect(ab, App.getInstance().mDevice);
        }
    }

    /**
     * start and stop share one command, with true to start and false to stop.
     */
    public void start() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeStartAndStop(true, App.getInstance().mDevice);
        }
    }

    public void stop() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRealtimeStartAndStop(false, App.getInstance().mDevice);
        }
    }

    /**
     * save and cancel use the same custom A/B point commands as the timelapse view model.
     */
    public void save() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.saveCustomABPoint(App.getInstance().mDevice);
        }
    }

    public void cancel() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.cancelCustomABPoint(App.getInstance().mDevice);
        }
    }

}
