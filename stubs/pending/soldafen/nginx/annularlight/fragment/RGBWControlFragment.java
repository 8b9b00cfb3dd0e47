// Placeholder for the RGBW tab (RGBWControlFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;

public class RGBWControlFragment extends Fragment {
    public void onEffectBtnOne() {
    }

    public void onEffectBtnTwo() {
    }

    public void onFavoriteBtnClick(String name) {
    }

    public void onSwitchClick(boolean isOn) {
    }

    public void initFavData(RGBWJson json) {
    }

    public RGBWJson getCurrentRGBWJson() {
        return new RGBWJson();
    }

    public RGBWJson getRGBWJsonOne() {
        return new RGBWJson();
    }

    public RGBWJson getRGBWJsonTwo() {
        return new RGBWJson();
    }
}
