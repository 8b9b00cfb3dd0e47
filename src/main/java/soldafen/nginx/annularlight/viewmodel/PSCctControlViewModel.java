/*
 * Holds the intensity value for the color-temperature screen and sends it to the devices chosen by
 * the caller. intNum is the bindable value and cctDataBean keeps a copy, kept in step by setIntNum
 * and again on onPause. setCurrentDeviceList must be called before sendDataToMcu, which writes to
 * that list.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;

public class PSCctControlViewModel extends BaseViewModel {

    private ArrayList<BleDevice> deviceList = new ArrayList<>();
    private String deviceMac;
    /**
     * Bindable intensity, starting at 50, read by sendDataToMcu and copied into cctDataBean.
     */
    private final ObservableField<Integer> intNum = new ObservableField<>(50);
    private CctDataBean cctDataBean = new CctDataBean();

    /**
     * Bindable bounds starting at 32 and 56; nothing in this class reads or changes them.
     */
    public ObservableField<Integer> minValue = new ObservableField<>(32);
    public ObservableField<Integer> maxValue = new ObservableField<>(56);

    public PSMainControlFragment mainFragment;

    public PSCctControlViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e();
        // Copies the bound value into the bean when paused, so the bean also reflects changes made
        // through the ObservableField directly rather than through setIntNum.
        cctDataBean.setINT_NUM(intNum.get());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("OnStop");
    }

    /**
     * Updates the bindable field and the bean together so both hold the same value.
     */
    public void setIntNum(int value) {
        intNum.set(value);
        cctDataBean.setINT_NUM(value);
    }

    public CctDataBean getCctDataBean() {
        return cctDataBean;
    }

    public ObservableField<Integer> getIntNum() {
        return intNum;
    }

    public void sendData(float[] data, ArrayList<BleDevice> deviceList) {

    }

    /**
     * Builds a message with command 130, length 1 and the current intensity, then writes it to the
     * list last set by setCurrentDeviceList; with the initial empty list nothing is addressed.
     */
    public void sendDataToMcu() {
        byte[] msgArray = BleDeviceControl.getInstance().setLightValue(130, 1, intNum.get());
        BleDeviceControl.getInstance().write(msgArray, deviceList);
    }

    public void setCurrentDeviceList(ArrayList<BleDevice> deviceList) {
        // Keeps the caller's list itself, so later changes the caller makes to it are seen by
        // sendDataToMcu.
        this.deviceList = deviceList;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
