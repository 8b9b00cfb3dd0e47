// Placeholder for WifiConnectFragment (device settings part; waits on classes of other parts), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class WifiConnectFragment extends Fragment {
}
