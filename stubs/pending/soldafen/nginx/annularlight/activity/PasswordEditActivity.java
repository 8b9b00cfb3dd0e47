// Placeholder for PasswordEditActivity (account part: new password after a code), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class PasswordEditActivity extends AppCompatActivity {
}
