/*
 * Formats timelapse progress and countdown text into observable fields for data binding, and
 * forwards timelapse settings to the app-wide current device. The display methods only update
 * fields and rely on setTotalNumberOfShots being called first, so percentages use the right total.
 * The command methods do nothing when no device is set. Several setters take a total in seconds
 * and split it into hours, minutes and seconds before sending.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.FPS;
import soldafen.nginx.annularlight.entity.TimelapseParam;

import unnamed.AnnularLightCommandUtil;

public class ERTimelapseViewModel extends BaseViewModel {
    public ObservableField<String> countDownText = new ObservableField("00:00:00");
    public ObservableField<String> dayText = new ObservableField("");
    public ObservableField<String> percentText = new ObservableField("0%");
    public ObservableField<String> shotProgressText = new ObservableField("0/0");
    /**
     * Toggled together with dayText by updateCountDownString.
     */
    public ObservableField<Boolean> dayTextVisible = new ObservableField(false);
    /** Set by the timelapse page: the shooting time it shows is a day or more. */
    public ObservableField<Boolean> isOverOneDay = new ObservableField<>(false);

    /**
     * Planned number of shots; zero until setTotalNumberOfShots is called.
     */
    private int totalShots;

    private ABParam autoParam;

    private ABParam customParam;

    private TimelapseParam timelapseParam;

    public ERTimelapseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTimelapseParam(TimelapseParam param) {
        this.timelapseParam = param;
    }

    public void setAutoParam(ABParam param) {
        this.autoParam = param;
    }

    public void setCustomParam(ABParam param) {
        this.customParam = param;
    }

    public void setTotalNumberOfShots(int total) {
        this.totalShots = total;
    }

    /**
     * Percent is 100 once the count reaches the total, otherwise the ratio. For example, 25 of 200
     * gives "12.50%" and "25/200". With a total of 0, any count of 0 or more gives 100%, so no
     * division by zero occurs. String.format uses the default locale, so the decimal separator can
     * differ.
     */
    public void updateNumberOfPhoto(int currentTotalPhoto) {
        float percent = 100.0F;
        if (currentTotalPhoto < this.totalShots) {
            percent = 100.0F * ((float)currentTotalPhoto / (float)this.totalShots);
        }

        this.percentText.set(String.format("%.2f%%", percent));
        this.shotProgressText.set(String.format("%d/%d", currentTotalPhoto, this.totalShots));
    }

    /**
     * Splits a second count into days, hours, minutes and seconds. For example, 90061 gives 25
     * hours, so day 1 and "01:01:01" with the day text shown. Days are split off only above 24
     * hours, so exactly 86400 shows "24:00:00" with no day text.
     */
    public void updateCountDownString(int stayTime) {
        int second = stayTime % 60;
        int minute = stayTime / 60;
        int hour = minute / 60;
        minute -= hour * 60;
        int day;
        if (hour > 24) {
            day = hour / 24;
            hour %= 24;
            this.dayText.set(String.format("%d天", day));
            this.dayTextVisible.set(true);
        } else {
            this.dayText.set("");
            this.dayTextVisible.set(false);
        }

        String result = String.format("%s:%s:%s", intTimeToWheelTime(hour), intTimeToWheelTime(minute), intTimeToWheelTime(second));
        this.countDownText.set(result);
    }

    /**
     * Left-pads single digits with a zero, so 7 becomes "07". Larger values are not cut, so 125
     * stays "125".
     */
    public String intTimeToWheelTime(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    public void start() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseStartAndStop(true, App.getInstance().mDevice);
        }

    }

    public void stop() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseStartAndStop(false, App.getInstance().mDevice);
        }

    }

    public void getCurrentLimitInfo() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.getCurrentLimitInfo(App.getInstance().mDevice);
        }

    }

    /**
     * Splits seconds like the countdown but without days, so hours can exceed 23. For example,
     * 3725 gives 1 hour, 2 minutes and 5 seconds.
     */
    public void setTimeLength(int value) {
        if (App.getInstance().mDevice != null) {
            int second = value % 60;
            int minute = value / 60;
            int hour = minute / 60;
            minute -= hour * 60;
            AnnularLightCommandUtil.Companion.setTimelapseTimeLength(hour, minute, second, App.getInstance().mDevice);
        }

    }

    /**
     * The shutter speed also arrives in seconds and is sent as hours, minutes and seconds.
     */
    public void setShutterSpeed(int speed) {
        if (App.getInstance().mDevice != null) {
            int second = speed % 60;
            int minute = speed / 60;
            int hour = minute / 60;
            minute -= hour * 60;
            AnnularLightCommandUtil.Companion.setTimelapseShutterSpeed(hour, minute, second, App.getInstance().mDevice);
        }

    }

    public void setDirection(boolean clockwise) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseDirection(clockwise, App.getInstance().mDevice);
        }

    }

    /**
     * Uses the same seconds split for the time of a single frame.
     */
    public void setSingleFrameTime(int value) {
        if (App.getInstance().mDevice != null) {
            int second = value % 60;
            int minute = value / 60;
            int hour = minute / 60;
            minute -= hour * 60;
            AnnularLightCommandUtil.Companion.setTimelapseSingleFrameTime(hour, minute, second, App.getInstance().mDevice);
        }

    }

    /**
     * Sends only the frame rate of the chosen FPS. A null fps throws when a device is set.
     */
    public void setFPS(FPS fps) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseFPS(fps.getFrameRate(), App.getInstance().mDevice);
        }

    }

    public void setRampMode(boolean rampOrSmooth) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseRamp(rampOrSmooth, App.getInstance().mDevice);
        }

    }

    /**
     * The flag picks between the automatic and custom A/B track on the device.
     */
    public void setABTrackSelect(boolean auto) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.setTimelapseABTrackSelect(auto, App.getInstance().mDevice);
        }

    }

    /**
     * save and cancel act on the custom A/B point, with the same commands as the realtime video
     * view model.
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
