// Placeholder for the scene tab (SceneControlFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.SceneDataBean;

public class SceneControlFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initDevices(boolean isGroup, ArrayList<BleDevice> devices, int classifyType) {
    }

    public void initFavData(SceneDataBean bean) {
    }

    public void setDeviceParametersData(byte[] data) {
    }

    public SceneDataBean getSceneDataBean() {
        return new SceneDataBean();
    }
}
