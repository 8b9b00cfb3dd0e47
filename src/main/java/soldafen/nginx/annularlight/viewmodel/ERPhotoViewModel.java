/*
 * Sends manual photo-mode commands to the app-wide current device: motor speed, ramp or smooth
 * motion, shooting, and left or right turns. Every method checks that a device is set and
 * otherwise does nothing, so calls made early are dropped rather than queued.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ManualParam;

import unnamed.AnnularLightCommandUtil;

public class ERPhotoViewModel extends BaseViewModel {
    private ManualParam photoParam;

    public ERPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPhotoParam(ManualParam param) {
        this.photoParam = param;
    }

    public void changeSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteSpeed(speed, App.getInstance().mDevice);
        }
    }

    /**
     * Ramp and smooth use one command, with true for ramp and false for smooth.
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
     * Sends only the start flag as true; there is no matching stop call here.
     */
    public void shoot() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setRemoteStart(true, App.getInstance().mDevice);
        }
    }

    /**
     * turnLeft and turnRight each pass the caller's start flag unchanged to their own turn
     * command.
     */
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
