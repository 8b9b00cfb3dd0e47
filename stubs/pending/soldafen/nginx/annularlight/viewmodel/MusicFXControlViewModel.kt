// Placeholder for MusicFXControlViewModel (the music tab's model), built only while the real one (viewmodel/MusicFXControlViewModel.kt) is out of the build: only its BPM table, which the AI assistant reads.
package soldafen.nginx.annularlight.viewmodel

class MusicFXControlViewModel {
    companion object {
        val mBpmArray =
            intArrayOf(30, 60, 75, 80, 100, 120, 150, 200, 240, 300, 400, 600, 1200)
    }
}
