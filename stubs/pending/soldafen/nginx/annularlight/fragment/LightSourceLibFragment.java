// Placeholder for the light source library tab (LightSourceLibFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;

public class LightSourceLibFragment extends Fragment {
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

    public void initFavData(CctDataBean cctDataBean) {
    }

    public CCTLibJson getCCTJsonOne() {
        return null;
    }

    public CCTLibJson getCCTJsonTwo() {
        return null;
    }

    public CctDataBean getDataBeanOne() {
        return null;
    }

    public CctDataBean getDataBeanTwo() {
        return null;
    }

    public CctDataBean getCctLibDataBean() {
        return new CctDataBean();
    }
}
