package unnamed;

import androidx.annotation.NonNull;

/** Listener host for PiP-mode related events. */
public interface PipModeListenerHost {

  /** Adds a listener to receive updates from the PiP mode. */
  void addOnPictureInPictureModeChangedListener(
          @NonNull Consumer<PictureInPictureModeInfo> listener);

  /** Removes a listener from receiving updates from the PiP mode. */
  void removeOnPictureInPictureModeChangedListener(
          @NonNull Consumer<PictureInPictureModeInfo> listener);
}
