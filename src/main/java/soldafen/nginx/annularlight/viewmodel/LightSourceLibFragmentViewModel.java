/*
 * Holds the observable values that a GM and CCT adjustment fragment binds to, namely GM default
 * and limits and the CCT bar's range and value. It also turns a slider progress into a signed GM
 * label.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

/**
 * @description $GM调节fragment
 */

public class LightSourceLibFragmentViewModel extends BaseViewModel {
    public ObservableField<Integer> gmDefaultValue = new ObservableField<>(32);
    public ObservableField<Integer> gmUpperLimit=new ObservableField<>(56);
    public ObservableField<Integer> gmLowerLimit=new ObservableField<>(56);
    public RgbMainContrlFragment mainFragment;
    // source: the CCT bar's range (K) that the page sets for the chosen lamp, and its value
    public ObservableField<Integer> cctLower = new ObservableField<>(3200);
    public ObservableField<Integer> cctUpper = new ObservableField<>(5600);
    /**
     * Has no initial value, so it is null until something sets it.
     */
    public ObservableField<Integer> cctValue = new ObservableField<>();


    public LightSourceLibFragmentViewModel(@NonNull Application application) {
        super(application);

    }


    //将进度值减去50后作为GM显示值，50对应0
    public String getGmNum(int i) {
        // Examples: progress 47 gives "-3", 50 gives "0" and 53 gives "3"; positive results carry
        // no plus sign.
        String gmValue = i - 50 > 0 ? "" + (i - 50) : i - 50 == 0 ? "0" : "-" + (50 - i);
        return gmValue;
    }


}
