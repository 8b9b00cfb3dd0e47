/*
 * Shows the DMX effects help screen. It gives the base fragment its layout and binding variable
 * id, and when data setup runs it makes the status bar translucent and moves the header clear of
 * it.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.DmxEffectsHelpBinding;
import unnamed.StatusBarUtils;

public class NWDMXEffectsHelpFragment extends PortraitBaseFragment<DmxEffectsHelpBinding, DMXEffectsHelpViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_effects_help;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base class setup and repeats the status-bar handling of the effects
        // screen, so both screens place their header the same way.
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.header, 10.0F, App.getInstance().mApplication);
    }
}
