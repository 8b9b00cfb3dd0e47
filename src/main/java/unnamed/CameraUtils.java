/*
 * Camera preview helpers for the legacy android.hardware.Camera API. getBestPreviewSize picks a
 * supported preview size. getProportionalDimension scales that size so it covers a view while
 * keeping its aspect ratio. setCameraDisplayOrientation rotates the preview of camera 0 to match
 * the display. The rotateSize flag swaps width and height for portrait layouts in both sizing
 * methods.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.List;

public final class CameraUtils {

    private CameraUtils() {
    }

    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int width, int height, boolean rotateSize) {
        // Camera sizes are given in landscape, so a portrait target is swapped first; for example,
        // 1080x1920 becomes 1920x1080 with a ratio of about 1.778.
        if (rotateSize) {
            int temp = width;
            width = height;
            height = temp;
        }
        final double ASPECT_TOLERANCE = 0.15D;
        double targetRatio = (double) width / height;
        Camera.Size optimalSize = null;
        double maxArea = 0.0D;
        Iterator<Camera.Size> iterator = sizes.iterator();

        Camera.Size size;
        while (iterator.hasNext()) {
            size = iterator.next();
            int w = size.width;
            int h = size.height;
            double ratio = (double) w / h;

            // A size passes only when its ratio is within 0.15 of the target; among passing sizes
            // the largest area wins. With a target of 1.778, 1280x720 (1.778) qualifies while
            // 640x480 (1.333) does not.
            if (Math.abs(ratio - targetRatio) < ASPECT_TOLERANCE) {
                int area = w * h;
                if ((double) area > maxArea) {
                    optimalSize = size;
                    maxArea = area;
                }
            }
        }

        // no size matches the aspect ratio: take the largest one
        if (optimalSize == null) {
            maxArea = 0.0D;
            iterator = sizes.iterator();
            while (iterator.hasNext()) {
                size = iterator.next();
                int area = size.width * size.height;
                if (area > maxArea) {
                    optimalSize = size;
                    maxArea = area;
                }
            }
        }

        // This is null only when the list is empty, because the fallback loop picks some size
        // whenever one exists.
        return optimalSize;
    }

    public static int[] getProportionalDimension(Camera.Size previewSize, int width, int height, boolean rotateSize) {
        double previewWidth;
        double previewHeight;
        if (rotateSize) {
            previewWidth = previewSize.height;
            previewHeight = previewSize.width;
        } else {
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
        }
        double previewRatio = previewWidth / previewHeight;
        int[] dimens = new int[2];
        // Fills the view on the longer side so the result covers it. For a preview of 1280x720
        // with rotation (ratio 0.5625) and a view of 1200x1920 (ratio 0.625), the width stays 1200
        // and the height becomes (int)(1200/0.5625) = 2133.
        if ((double) width / height > previewRatio) {
            dimens[0] = width;
            dimens[1] = (int) (dimens[0] / previewRatio);
        } else {
            dimens[1] = height;
            dimens[0] = (int) (dimens[1] * previewRatio);
        }
        return dimens;
    }

    public static void setCameraDisplayOrientation(Context context, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Always reads the info of camera id 0.
        Camera.getCameraInfo(0, info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
        }

        int result;
        // Facing value 1 is the front camera, whose preview is mirrored, so the sum is negated.
        // Orientation 270 with rotation 0 gives 270 and then 90. A back camera with orientation 90
        // at rotation 1 gives (90-90+360)%360 = 0.
        if (info.facing == 1) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(result);
    }
}
