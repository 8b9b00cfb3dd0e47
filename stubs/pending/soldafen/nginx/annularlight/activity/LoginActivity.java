// Placeholder for LoginActivity (the email/Google login screen of the account part), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
