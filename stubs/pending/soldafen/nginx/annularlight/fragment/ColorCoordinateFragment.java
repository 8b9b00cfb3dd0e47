// Placeholder for the colour coordinate (XY) tab (ColorCoordinateFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;

public class ColorCoordinateFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initFavData(ColorCoordinateDataBean bean) {
    }

    public void setDeviceParametersData(byte[] data) {
    }

    public ColorCoordinateDataBean getXYData() {
        return new ColorCoordinateDataBean();
    }

    public ColorCoordinateDataBean getColorCoordinateDataBeanOne() {
        return new ColorCoordinateDataBean();
    }

    public ColorCoordinateDataBean getColorCoordinateDataBeanTwo() {
        return new ColorCoordinateDataBean();
    }
}
