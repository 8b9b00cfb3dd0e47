/*
 * Checks whether the version screen's update button is shown for a pair of firmware versions. It
 * runs VersionViewModel.checkForUpdate and binds the model to the real activity_version layout.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;
import unnamed.VersionBinding;

@RunWith(RobolectricTestRunner.class)
public class FirmwareOfferTest {

    /** The version screen as the settings screen opens it: the light's version and the server's newest. */
    private int offerShown(FirmwareVersion device, FirmwareVersion server) {
        VersionViewModel viewModel = new VersionViewModel(RuntimeEnvironment.getApplication());
        viewModel.latestVersion = device;   // KEY_DEVICE_VERSION
        viewModel.currentVersion = server;  // KEY_SERVER_VERSION
        // With 1.0.3 against 1.1.0 the button must be VISIBLE, and with two equal versions it must
        // be GONE.
        viewModel.checkForUpdate();
        VersionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.activity_version, null, false);
        binding.setViewModel(viewModel);
        // Applies the model to the views at once, so the visibility can be read without running
        // the looper.
        binding.executePendingBindings();
        return binding.updateButton.getVisibility();
    }

    @Test
    public void newerFirmwareOnTheServerShowsTheUpdateOffer() {
        assertEquals(View.VISIBLE, offerShown(new FirmwareVersion(1, 0, 3), new FirmwareVersion(1, 1, 0)));
    }

    @Test
    public void sameFirmwareShowsNoOffer() {
        assertEquals(View.GONE, offerShown(new FirmwareVersion(1, 0, 3), new FirmwareVersion(1, 0, 3)));
    }
}
