/*
 * Holds the observable intensity and temperature values for a CCT control screen, with intensity
 * and temperature starting at 56 and a separate default intensity of 32, plus a public
 * RgbMainContrlFragment reference that nothing in this class assigns.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class CctContrlViewModel extends BaseViewModel {
    public RgbMainContrlFragment rgbFragment ;
    //强度默认值
    public ObservableField<Integer> defaultIntensity=new ObservableField<Integer>(32);
    //选中的强度
    public ObservableField<Integer> intensityLevel=new ObservableField<Integer>(56);
    //选中的温度
    public ObservableField<Integer> temperatureLevel=new ObservableField<Integer>(56);
    public CctContrlViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendData(float[] renderValue, ArrayList<BleDevice> cctChannelDevicesByPage) {

    }
}
