// Placeholder for VerifyActivity (account part), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class VerifyActivity extends AppCompatActivity {
}
