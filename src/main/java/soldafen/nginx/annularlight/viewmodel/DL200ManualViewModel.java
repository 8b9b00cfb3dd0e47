/*
 * Drives the manual-mode controls. A bound toggle flips the curve state, copies it into the manual
 * bean's run mode and sends the curve command to the stored device. turnLeft and turnRight pass
 * press and release through to the stored device.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200ManualBean;

import unnamed.BindingCommand;
import unnamed.DL200CommandUtils;
import unnamed.SingleLiveEvent;

public class DL200ManualViewModel extends BaseViewModel {

    public DL200ManualBean manualBean;
    public boolean paused=false;
    public ObservableField<Boolean> curveOn = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> curveChanged = new SingleLiveEvent<>();

    public DL200ManualViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Curve on maps to run mode 0 and curve off to 1. The observable, the one-shot event, the bean
     * and the device command are updated in that order, and manualBean must be assigned before the
     * first tap.
     */
    public BindingCommand toggleCurveCommand = new BindingCommand<>(() ->{
        if(curveOn.get()){
            curveOn.set(false);
            curveChanged.setValue(false);
            manualBean.setRunMode(1);
            DL200CommandUtils.operationCurve(false, App.getInstance().mDevice);
        }else{
            curveOn.set(true);
            curveChanged.setValue(true);
            manualBean.setRunMode(0);
            DL200CommandUtils.operationCurve(true, App.getInstance().mDevice);
        }
    });

    /**
     * A no-op command for bindings that need a handler but no action.
     */
    public BindingCommand placeholderCommand = new BindingCommand<>(() -> {

    });


    /**
     * 左转
     *
     * @param isOpen  是否按下
     */
    public void turnLeft(boolean isOpen) {
        // Sends nothing when no device is stored, so a press before connection is dropped without
        // notice.
        if (App.getInstance().mDevice != null) {
            DL200CommandUtils.turnLeft(isOpen, App.getInstance().mDevice);
        }
    }

    /**
     * 右转
     *
     * @param isOpen  是否按下
     */
    public void turnRight(boolean isOpen) {
        // Mirrors turnLeft, with the same check for a missing device.
        if (App.getInstance().mDevice != null) {
            DL200CommandUtils.turnRight(isOpen, App.getInstance().mDevice);
        }
    }

}
