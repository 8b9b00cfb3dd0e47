// Placeholder for SceneFragment (the hub of a workspace), built only while the real one (fragment/SceneFragment.kt) is out of the build.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class SceneFragment : Fragment()
