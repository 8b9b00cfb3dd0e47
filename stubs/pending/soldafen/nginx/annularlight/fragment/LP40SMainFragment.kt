// Placeholder for the LP40S main tab (LP40SMainFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class LP40SMainFragment : Fragment() {
}
