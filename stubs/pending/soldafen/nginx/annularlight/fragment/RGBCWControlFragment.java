// Placeholder for the RGBCW tab (RGBCWControlFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;

public class RGBCWControlFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initFavData(RGBCWDataBean bean) {
    }

    public void setDeviceParametersData(byte[] data) {
    }

    public RGBCWDataBean getRGBCWDataBean() {
        return new RGBCWDataBean();
    }

    public RGBCWDataBean getRGBCWDataBeanOne() {
        return new RGBCWDataBean();
    }

    public RGBCWDataBean getRGBCWDataBeanTwo() {
        return new RGBCWDataBean();
    }
}
