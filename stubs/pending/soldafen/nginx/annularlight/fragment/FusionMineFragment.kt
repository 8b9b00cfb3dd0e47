// Placeholder for FusionMineFragment (the personal centre), built only while the real one (fragment/FusionMineFragment.kt) is out of the build.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class FusionMineFragment : Fragment()
