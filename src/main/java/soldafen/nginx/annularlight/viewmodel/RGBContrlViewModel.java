/*
 * Sends an HSV colour to a list of BLE devices as a four-value 0x86 command, then clears the CCT
 * flag for the fragment's active custom-effect slot.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.BleDeviceControl;

public class RGBContrlViewModel extends BaseViewModel {
    public RgbMainContrlFragment mainFragment;
    /**
     * Reused buffer for the command values: the two hue bytes, then saturation and value.
     */
    private int[] commandValues = new int[4];
    public ObservableField<String> preset1Text;
    public ObservableField<String> preset2Text;
    public ObservableField<String> preset3Text;
    public ObservableField<String> preset4Text;

    public RGBContrlViewModel(@NonNull Application application) {
        super(application);
        this.preset1Text = new ObservableField<>("210");
        this.preset2Text = new ObservableField<>("100");
        this.preset3Text = new ObservableField<>("50");
        this.preset4Text = new ObservableField<>("4400");
    }

    /**
     * Saturation and value become 0–100 percents. Example: HSV (300, 0.5, 1.0) gives {44, 1, 50,
     * 100}. mainFragment must be set before this runs.
     */
    public void sendData(float[] colorHSV, ArrayList<BleDevice> deviceList) {
        int hue = (int) colorHSV[0];
        // high byte of the hue
        byte colorValue = (byte) (hue >> 8);
        // low byte of the hue
        byte blue = (byte) (hue << 8 >> 8);
        commandValues[0] = blue;
        commandValues[1] = colorValue;
        commandValues[2] = (int) (colorHSV[1] * 100);
        commandValues[3] = (int) (colorHSV[2] * 100);
        byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x86, commandValues.length, commandValues);
        BleDeviceControl.getInstance().write(bytes, deviceList);
        // Only the active slot's flag changes: index 1 when the second custom effect is in use,
        // index 0 otherwise.
        if (mainFragment.isCustomEffectTwo) {
            mainFragment.isCCT[1] = false;
        } else {
            mainFragment.isCCT[0] = false;
        }
    }

}
