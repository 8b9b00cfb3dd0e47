// Placeholder for the favourites screen (FavoriteFragment.java), built only while the real one is out of the build: an empty screen.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class FavoriteFragment extends Fragment {
}
