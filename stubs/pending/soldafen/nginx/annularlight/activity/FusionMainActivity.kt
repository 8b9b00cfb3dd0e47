// Placeholder for FusionMainActivity (framework part), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.activity

import androidx.appcompat.app.AppCompatActivity

class FusionMainActivity : AppCompatActivity()
