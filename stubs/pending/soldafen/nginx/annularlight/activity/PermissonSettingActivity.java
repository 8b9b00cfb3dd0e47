// Placeholder for PermissonSettingActivity (a missing screen MineViewModel opens), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class PermissonSettingActivity extends AppCompatActivity {
}
