// Placeholder for MainActivity (the older main screen), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
