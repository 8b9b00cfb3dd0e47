/*
 * Holds one AB-point parameter bean and lets bound buttons flip its run mode and loop flag between
 * 0 and 255. After each flip it fires a one-shot event so the view can act on the new value, and
 * the loop toggle also sets whether the cycle count and interval fields are shown.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.DL200ABBean;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class DL200ABViewModel extends BaseViewModel {

    public DL200ABBean abBean=new DL200ABBean();

    public DL200ABViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<Void> runModeEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> runLoopEvent = new SingleLiveEvent<>();

    public ObservableField<Boolean> cycleTimeVisible = new ObservableField<>(false);

    public BindingCommand emptyCommand = new BindingCommand<>(() -> { });

    /**
     * Only a run mode of exactly 0 becomes 255; any other stored value, for example 128, becomes 0
     * on the first tap.
     */
    public BindingCommand runModeCommand = new BindingCommand<>(() -> {
        //按钮点击事件,暂停、开始，即255和0两个值
        if (abBean.getRunMode() == 0) {
            abBean.setRunMode(255);
        } else {
            abBean.setRunMode(0);
        }
        runModeEvent.call();
    });

    public BindingCommand runLoopCommand = new BindingCommand<>(() -> {
        // Only exactly 255 counts as looping, so a bean holding 0 or any other value is switched
        // to looping and its cycle fields are shown.
        if (abBean.getRunLoop() == 255) {
            abBean.setRunLoop(0);
            isShowCycleTime(abBean,false);
        } else {
            abBean.setRunLoop(255);
            isShowCycleTime(abBean,true);
        }
        runLoopEvent.call();
    });
    /**
     * 是否显示循环次数和间隔时间
     * @param bean
     * @param isLoop
     */
    private void isShowCycleTime(DL200ABBean bean, boolean isLoop) {
        // When the pause time is -1, the visibility flag is left as it was on both toggles, even
        // though the loop value itself has changed.
        if (bean.getPauseTime() == -1) {
            return;
        }
        cycleTimeVisible.set(isLoop);
    }
}
