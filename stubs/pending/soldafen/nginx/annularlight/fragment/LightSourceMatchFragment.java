// Placeholder for the light source match tab (LightSourceMatchFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import soldafen.clj.fastble.data.BleDevice;

public class LightSourceMatchFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initDevices(boolean isHaveGroup, boolean isHaveGroupGone, ArrayList<BleDevice> devices) {
    }
}
