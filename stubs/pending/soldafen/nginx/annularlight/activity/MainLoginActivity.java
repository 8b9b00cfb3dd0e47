// Placeholder for MainLoginActivity (framework part), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MainLoginActivity extends AppCompatActivity {
}
