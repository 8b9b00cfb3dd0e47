// Placeholder for PicShowFragment (avatar screen; needs RxPermissions), built only while the real screen is out of the build.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class PicShowFragment extends Fragment {
}
