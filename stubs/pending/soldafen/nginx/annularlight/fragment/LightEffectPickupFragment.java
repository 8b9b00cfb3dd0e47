// Placeholder for the light effect pickup tab (LightEffectPickupFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;

public class LightEffectPickupFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initDevices(boolean isGroup, String deviceMac, ArrayList<BleDevice> devices) {
    }

    public void initFavData(ReqSaveLightEffect effect) {
    }

    public void parseReceiveData(byte[] data) {
    }
}
