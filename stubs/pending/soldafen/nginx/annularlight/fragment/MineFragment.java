// Placeholder for MineFragment (the "Mine" page, brought in by the sync part), built only while the real one is out of the build.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class MineFragment extends Fragment {
}
