// Placeholder for SimpleVerifyActivity (account part: code check before a password or email change), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity

import androidx.appcompat.app.AppCompatActivity

class SimpleVerifyActivity : AppCompatActivity()
