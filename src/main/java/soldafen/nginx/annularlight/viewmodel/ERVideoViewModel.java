/*
 * Sends manual video-mode commands to the app-wide current device: speed, ramp or smooth motion,
 * start or stop, and left or right turns. It uses the same remote commands as the photo view
 * model, except that the start command can also be sent as false. Each method is skipped when no
 * device is set.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ManualParam;

import unnamed.AnnularLightCommandUtil;

public class ERVideoViewModel extends BaseViewModel {
    private ManualParam videoParam;

    public ERVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setVideoParam(ManualParam param) {
        this.videoParam = param;
    }

    public void changeSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteSpeed(speed, App.getInstance().mDevice);
        }
    }

    /**
     * Ramp and smooth map to true and false of one command.
     */
    public void changeToRampMode() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteRampMode(true, App.getInstance().mDevice);
        }
    }

    public void changeToSmoothMode() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteRampMode(false, App.getInstance().mDevice);
        }

    }

    /**
     * Unlike the photo view model's shoot, the flag lets one method both start and stop.
     */
    public void setStartOrStop(boolean start) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteStart(start, App.getInstance().mDevice);
        }

    }

    public void turnLeft(boolean start) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.turnLeftForRemote(start, App.getInstance().mDevice);
        }
    }

    public void turnRight(boolean start) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.turnRightForRemote(start, App.getInstance().mDevice);
        }
    }
}
