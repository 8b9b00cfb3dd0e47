/*
 * Builds BLE packets for the colour-pick screen and writes them through the BleDeviceControl
 * singleton. When isReadData is set, selected devices that also appear in the user's RGB light
 * list get an effect or group packet, gated by the fragment's CCT-mode flags. The remaining
 * devices get plain brightness packets chosen by screenType. Otherwise a single group or effect
 * packet is written for the first selected device. Effect and group packets are always written
 * through the first entry of the user's RBG1Device list.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.fragment.PRgbContrlFragment;

import unnamed.BleDeviceControl;

public class PRgbColorPickViewModel extends BaseViewModel {
    public ObservableField<String> angle = new ObservableField<>("180");

    public ObservableField<String> hue = new ObservableField<>("0");

    public ObservableField<String> saturation = new ObservableField<>("0");
    public PRgbContrlFragment fragment;
    public ObservableField<String> colorTempText = new ObservableField<>("4400k");

    public PRgbColorPickViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs fragment set when isReadData is true, and a non-empty selectDevices when it is false.
     * data[0] and data[1] feed the two brightness packets, while the whole array goes into effect
     * and group packets.
     */
    public void sendLightness(int screenType, int lightModeType, boolean isReadData, boolean isSendGroupData, int[] data, ArrayList<BleDevice> selectDevices) {
        if (isReadData) {
            // A copy is made so that matched devices can be removed without changing the caller's
            // list; whatever remains gets the brightness packets below.
            ArrayList<BleDevice> lastDevices = new ArrayList<>();
            lastDevices.addAll(selectDevices);
            int key = lightModeType;
            for (NewrBleDevice light : App.getInstance().user.mRGB_Light) {
                for (int v = 0; v < lastDevices.size(); v++) {
                    if (light.getDeviceCode().equals(lastDevices.get(v).getMac())) {
                        // isCustomEffectTwo picks which isCctMode slot gates sending: index 1 when
                        // it is set, index 0 otherwise. A zero slot sends nothing for this device,
                        // but the device is still removed from the list.
                        if (fragment.isCustomEffectTwo) {
                            if (fragment.isCctMode[1] != 0) {
                                if (isSendGroupData) {
                                    // In group mode the same group packet, keyed by lightModeType,
                                    // is written once for each matched device.
                                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 2, 135, key, data), App.getInstance().user.RBG1Device.get(0));
                                } else {
                                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 2, 135, data, lastDevices.get(v).getMac()), App.getInstance().user.RBG1Device.get(0));
                                }
                            }
                        } else {
                            if (fragment.isCctMode[0] != 0) {
                                if (isSendGroupData) {
                                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 2, 135, key, data), App.getInstance().user.RBG1Device.get(0));
                                } else {
                                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 2, 135, data, lastDevices.get(v).getMac()), App.getInstance().user.RBG1Device.get(0));
                                }
                            }

                        }
                        // Decrementing v after the removal stops the next element, which has
                        // shifted into slot v, from being skipped.
                        lastDevices.remove(v);
                        v--;
                    }
                }
            }
            if (screenType == 1) {
                // The cast keeps only the low 8 bits, so a value of 200 goes out as byte 0xC8.
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) data[0]), lastDevices);
            } else if (screenType == 2) {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) data[1]), lastDevices);
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) data[0]), lastDevices);
                // The second packet is posted 120 ms after the first on a Handler bound to the
                // calling thread's Looper, and it uses the same filtered list.
                new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) data[1]), lastDevices), 120);
            }
        } else if (isSendGroupData) {
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 2, 135, lightModeType, data), App.getInstance().user.RBG1Device.get(0));
        } else {
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 2, 135, data, selectDevices.get(0).getMac()), App.getInstance().user.RBG1Device.get(0));
        }
    }
}
