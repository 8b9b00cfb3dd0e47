// Placeholder for VersionActivity (the firmware update screen the device settings open), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity;

import android.app.Activity;

public class VersionActivity extends Activity {
}
