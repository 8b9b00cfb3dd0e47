// Placeholder for FirmwareUpdateDialog (a light's firmware update dialog), built only while the real one is out of the build: an empty dialog.
package unnamed;

import androidx.fragment.app.DialogFragment;

public class FirmwareUpdateDialog extends DialogFragment {
}
