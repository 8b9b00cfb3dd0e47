/*
 * Receives the tapped ImageView and the x and y of the tap.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoTapListener {
  void onPhotoTap(ImageView imageView, float x, float y);
}
