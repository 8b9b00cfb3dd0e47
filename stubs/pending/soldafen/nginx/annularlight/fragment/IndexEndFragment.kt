// Placeholder for IndexEndFragment (a page the Chinese voice command opens), which no file of the app declares: an empty fragment.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class IndexEndFragment : Fragment()
