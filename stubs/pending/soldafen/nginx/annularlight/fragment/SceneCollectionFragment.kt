// Placeholder for SceneCollectionFragment (the lighting-tutorial video list), built only while the real one (fragment/SceneCollectionFragment.kt) is out of the build: an empty fragment.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class SceneCollectionFragment : Fragment()
