// Placeholder for ERMainFragment (the ER1 slider's screen, the motion accessories' part), built only while the real one is out of the build: an empty fragment, so that the older device list, which opens it by name, compiles.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class ERMainFragment extends Fragment {
}
