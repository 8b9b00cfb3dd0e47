// Placeholder for the streamer effects tab (StreamerEffectsFragment.java), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class StreamerEffectsFragment extends Fragment {
    public StreamerEffectsFragment(Bundle bundle) {
    }

    public void resetPlayDB() {
    }
}
