// Placeholder for SetNewEmailActivity (account part: new email after a code), built only while the real one is out of the build.
package soldafen.nginx.annularlight.activity

import androidx.appcompat.app.AppCompatActivity

class SetNewEmailActivity : AppCompatActivity()
