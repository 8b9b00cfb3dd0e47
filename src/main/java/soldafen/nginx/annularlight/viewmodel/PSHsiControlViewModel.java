/*
 * Turns hue, saturation and brightness values from the color screen into a four-value light
 * command and writes it to the given devices. After sending, it clears the CCT flag for the active
 * custom effect on mainFragment, which must be set before sendData is called.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;

public class PSHsiControlViewModel extends BaseViewModel {
    /**
     * Reused buffer for the four values sent on each call: hue low byte, hue high byte, saturation
     * and brightness.
     */
    private int[] lightValues = new int[4];
    public ObservableField<String> hueDisplay = new ObservableField<>("210");
    public ObservableField<String> saturationDisplay = new ObservableField<>("100");
    public ObservableField<String> brightnessDisplay = new ObservableField<>("50");
    public ObservableField<String> temperatureDisplay = new ObservableField<>("4400");

    public PSMainControlFragment mainFragment;

    public PSHsiControlViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public void sendData(float[] data, ArrayList<BleDevice> deviceList) {
        // Hue is truncated to an int and split into two bytes; for hue 300, the low value is
        // (byte) 300 = 44 and the high value is 300 >> 8 = 1.
        int hue = (int) data[0];
        lightValues[0] = (byte) (hue << 8 >> 8);
        lightValues[1] = (byte) (hue >> 8);

        // Saturation and brightness are expected as fractions and scaled to whole percent, so 0.5
        // becomes 50.
        lightValues[2] = (int) (data[1] * 100);
        lightValues[3] = (int) (data[2] * 100);

        byte[] msgArray = BleDeviceControl.getInstance().setRGBLightValue(134, 4, lightValues);
        BleDeviceControl.getInstance().write(msgArray, deviceList);

        // Marks which of the two effect slots on the fragment is no longer in CCT mode, chosen by
        // isCustomEffectTwo.
        if (mainFragment.isCustomEffectTwo) {
            mainFragment.isCCT[1] = false;
        } else {
            mainFragment.isCCT[0] = false;
        }
    }
}
