// Placeholder for AiPictureAndVideoDisPlayFragment (shows a picture or video the AI assistant sent), built only while the real one (ai/AiPictureAndVideoDisPlayFragment.java) is out of the build: an empty fragment.
package soldafen.nginx.annularlight.ai;

import androidx.fragment.app.Fragment;

public class AiPictureAndVideoDisPlayFragment extends Fragment {
}
