// Placeholder for ReportFragment (the problem-report screen), built only while the real one (fragment/ReportFragment.java) is out of the build: an empty fragment.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class ReportFragment extends Fragment {
}
