/*
 * Declares one operation that maps a Context and a source Bitmap to a Bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurBitmapProcessor {

    Bitmap getBlurryBitmap(Context context, Bitmap originalBitmap);

}
