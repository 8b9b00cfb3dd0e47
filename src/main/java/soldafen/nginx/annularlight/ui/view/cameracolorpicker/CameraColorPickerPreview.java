/*
 * Connects a camera supplied by the caller to this surface. When the surface is created, it
 * becomes the preview display, this view becomes the frame callback, and the preview starts. Each
 * frame goes first to the data callback and then, if a colour listener is set, is sampled and
 * averaged per channel. The sampled area is a small square around the frame centre, or every
 * eighth pixel of the whole frame when pickColorForFull is set. That flag is read on every frame,
 * so it can change while the preview runs.
 */
package soldafen.nginx.annularlight.ui.view.cameracolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import unnamed.Nv21BitmapConverter;

/**
 * The camera's live preview. Once its surface exists it shows the camera's frames and reads each one:
 * the average colour of the small square under the centre pointer (or of the whole frame, for
 * light-source matching) goes to the colour listener, the raw frame to the data callback. The camera
 * is opened, configured and released by its owner.
 */
public class CameraColorPickerPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Gets the picked colour of each frame, 0..255 per channel. */
    public interface OnColorSelectedListener {
        void onColorSelected(int red, int green, int blue);
    }

    /** Gets each preview frame (NV21) as the camera delivers it. */
    public interface PreviewDataCallback {
        void onCameraPreviewData(byte[] data, Camera camera);
    }

    /** Half the side of the square under the pointer, in frame pixels. */
    private static final int POINTER_RADIUS = 5;
    /** Every 8th pixel of every 8th row, when the whole frame is averaged. */
    private static final int FULL_FRAME_STEP = 8;

    private final Camera camera;
    private OnColorSelectedListener onColorSelectedListener;
    private PreviewDataCallback previewDataCallback;
    private boolean pickColorForFull;

    public CameraColorPickerPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    public void setPreviewDataCallback(PreviewDataCallback callback) {
        previewDataCallback = callback;
    }

    public void setPickColorForFull(boolean pickColorForFull) {
        this.pickColorForFull = pickColorForFull;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewDataCallback != null) {
            previewDataCallback.onCameraPreviewData(data, camera);
        }
        if (onColorSelectedListener != null) {
            // The preview size is read from the camera on every frame, so the sampled area follows
            // the size the camera is set to.
            Camera.Size size = camera.getParameters().getPreviewSize();
            int step = pickColorForFull ? FULL_FRAME_STEP : 1;
            // The square's bounds are clamped to the frame: for 640x480 the square runs x 315..324
            // and y 235..244, which is 100 pixels.
            int left = pickColorForFull ? 0 : Math.max(0, size.width / 2 - POINTER_RADIUS);
            int top = pickColorForFull ? 0 : Math.max(0, size.height / 2 - POINTER_RADIUS);
            int right = pickColorForFull ? size.width : Math.min(size.width, size.width / 2 + POINTER_RADIUS);
            int bottom = pickColorForFull ? size.height : Math.min(size.height, size.height / 2 + POINTER_RADIUS);
            // At 640x480 with step 8, 80 x 60 = 4800 pixels are sampled. Each average is the
            // channel sum divided by that count, truncated.
            long red = 0, green = 0, blue = 0, count = 0;
            for (int y = top; y < bottom; y += step) {
                for (int x = left; x < right; x += step) {
                    int color = Nv21BitmapConverter.colorAt(data, size.width, size.height, x, y);
                    red += Color.red(color);
                    green += Color.green(color);
                    blue += Color.blue(color);
                    count++;
                }
            }
            // An empty area, as from a zero-sized frame, sends nothing.
            if (count > 0) {
                onColorSelectedListener.onColorSelected((int) (red / count), (int) (green / count), (int) (blue / count));
            }
        }
    }
}
