// Placeholder for the gel search screen (ColorPaperSearchActivity.kt), built only while the real one is out of the build: an empty screen with the key the gels tab reads its result under.
package soldafen.nginx.annularlight.activity

import androidx.appcompat.app.AppCompatActivity

class ColorPaperSearchActivity : AppCompatActivity() {
    companion object {
        const val KEY_COLOR_PAPER_NUMBER = "key_color_paper_number"
    }
}
