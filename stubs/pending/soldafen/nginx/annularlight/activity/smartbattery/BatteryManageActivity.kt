// Placeholder for BatteryManageActivity (opened from the device settings screen), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity.smartbattery

import android.app.Activity

class BatteryManageActivity : Activity()
