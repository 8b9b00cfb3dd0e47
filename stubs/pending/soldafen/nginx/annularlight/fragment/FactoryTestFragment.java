// Placeholder for FactoryTestFragment (the factory test screen), built only while the real one (fragment/FactoryTestFragment.java) is out of the build: an empty fragment.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class FactoryTestFragment extends Fragment {
}
