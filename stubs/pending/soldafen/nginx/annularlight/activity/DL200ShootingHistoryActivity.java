// Placeholder for DL200ShootingHistoryActivity (opened from the device settings screen), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity;

import android.app.Activity;

public class DL200ShootingHistoryActivity extends Activity {
}
