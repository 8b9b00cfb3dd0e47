// Placeholder for ScheduledTasksActivity (opened from the device settings screen), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity

import android.app.Activity

class ScheduledTasksActivity : Activity()
