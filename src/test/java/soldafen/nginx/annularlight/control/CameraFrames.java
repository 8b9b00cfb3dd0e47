/*
 * Plays the platform's side of the back camera for the camera tabs. install() registers one back
 * camera with Robolectric before a screen opens. previewIn() makes the preview's surface appear
 * and returns the camera the preview then holds. show() paints a two-colour picture, converts it
 * to NV21 and delivers it through the camera's preview callback. Each shown frame is followed by
 * 600 ms of wall clock and 600 ms of main-looper time, so frames reach the app spaced as the tabs
 * expect.
 */
package soldafen.nginx.annularlight.control;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;

import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview;

/**
 * The phone's back camera, on Robolectric's camera shadow: the platform's part (the preview's surface
 * comes, the camera delivers frames) played by the test, with frames (NV21) of a picture it makes.
 */
final class CameraFrames {
    /**
     * Used both as a real sleep and as looper time in show.
     */
    private static final int FRAME_GAP_MS = 600;

    private CameraFrames() {
    }

    /** A back camera mounted as most phones have it (sensor turned 90°). */
    static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Registered as id 0 with ShadowCamera; it must be installed before a screen opens its
        // camera.
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The camera previewing in this container, once its surface exists (the platform makes it). */
    static Camera previewIn(ViewGroup container) throws Exception {
        // Only direct children are searched, and the preview must already be attached, which is
        // why the tests idle the looper first.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof CameraColorPickerPreview) {
                SurfaceHolder holder = ((CameraColorPickerPreview) child).getHolder();
                ShadowSurfaceView surface = Shadow.extract(child);
                // Robolectric creates no surface on its own, so each registered callback is told
                // one was created; after that the preview's camera field is expected to hold the
                // opened camera.
                for (SurfaceHolder.Callback callback : surface.getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(holder);
                }
                // The field is private to CameraColorPickerPreview, so it is read by reflection;
                // renaming it there makes this throw NoSuchFieldException.
                Field camera = CameraColorPickerPreview.class.getDeclaredField("camera");
                camera.setAccessible(true);
                return (Camera) camera.get(child);
            }
        }
        throw new AssertionError("no camera preview in " + container);
    }

    /** One frame of a picture: the centre square (a fifth of the frame) in one colour, the rest in another; then 600 ms go by. */
    static void show(Camera camera, int around, int centre) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        int[] picture = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Both half-widths are a tenth of the side, so the square spans about a fifth: for
                // a 640x480 preview, x runs from 257 to 383 and y from 193 to 287.
                boolean inCentre = Math.abs(x - w / 2) < w / 10 && Math.abs(y - h / 2) < h / 10;
                picture[y * w + x] = inCentre ? centre : around;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21(picture, w, h));
        // the tabs space the frames they read by the wall clock
        try {
            Thread.sleep(FRAME_GAP_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        // Advances the looper clock as well, so work the app posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_GAP_MS));
    }

    /** Full-range BT.601 YUV, chroma of each 2x2 block from its first pixel, V before U. */
    private static byte[] nv21(int[] argb, int w, int h) {
        // NV21 is a full-size Y plane followed by interleaved V,U pairs at half resolution in both
        // directions, w*h/2 bytes: 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                frame[y * w + x] = (byte) clamp(Math.round(0.299 * r + 0.587 * g + 0.114 * b));
                if (y % 2 == 0 && x % 2 == 0) {
                    // An even x and y start a 2x2 block; its pair sits in chroma row y/2 at byte
                    // x, because each row of w bytes holds w/2 pairs; in a 4x4 frame, pixel (2, 2)
                    // puts V at 22 and U at 23.
                    int chroma = w * h + (y / 2) * w + x;
                    // The weights of each chroma row sum to zero, so greys get 128: white (255,
                    // 255, 255) gives Y 255 and both chroma bytes 128.
                    frame[chroma] = (byte) clamp(Math.round(0.5 * r - 0.418688 * g - 0.081312 * b + 128));
                    frame[chroma + 1] = (byte) clamp(Math.round(-0.168736 * r - 0.331264 * g + 0.5 * b + 128));
                }
            }
        }
        return frame;
    }

    private static long clamp(long value) {
        // Keeps results in 0..255 before the byte cast, where values above 127 are stored as
        // negative bytes that hold their unsigned value.
        return Math.max(0, Math.min(255, value));
    }
}
