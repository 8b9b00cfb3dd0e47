// Written for this build: no file of the first commit declares IndexEndFragment. Its one caller (SceneFragment's voice
// command, behind a flag the code sets false) opens it by name in ContainerActivity, so it is the smallest fragment that
// can be opened there: an empty page.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

/**
 * Declares no layout and overrides nothing, so wherever it is opened it shows an empty page.
 */
class IndexEndFragment : Fragment()
