/*
 * Maps colour temperatures to Android colour ints. Below 5600 the hue is warm (30) and above it
 * the hue is cool (210), with saturation growing with distance from 5600; exactly 5600 gives zero
 * saturation. The class also wraps Color.HSVToColor for integer percent inputs and splits a colour
 * into RGB.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtils {

    public static int CCTToColor(int temp) {
        float[] hsv = {0, 0, 95};
        int color;
        // Temperatures from 1 to 1700, and from 10000 up, get fixed saturations. Zero and negative
        // values fall through to the temp < 5600 branch, so 0 gives saturation 0.84.
        if (temp <= 1700 && temp > 0) {
            hsv[0] = 30;
            hsv[1] = 0.58f;
            hsv[2] = 95;
            color = Color.HSVToColor(hsv);
        } else if (temp >= 10000) {

            hsv[0] = 210;
            hsv[1] = 0.29f;
            hsv[2] = 95;

            color = Color.HSVToColor(hsv);
        } else if (temp < 5600) {
            hsv[0] = 30;
            // Integer arithmetic truncates at each step, so saturation moves in whole-hundred
            // steps. For 3200: 2400/100 = 24, then 72, then 36, giving 0.36.
            hsv[1] = ((5600 - temp) / 100 * 3 / 2) / 100f;
            hsv[2] = 95;
            color = Color.HSVToColor(hsv);
        } else if (temp > 5600) {
            hsv[0] = 210;
            // For 8000: 2400/100 = 24, then 48, then 16, so saturation is 0.16.
            hsv[1] = ((temp - 5600) / 100 * 2 / 3) / 100f;
            hsv[2] = 95;
            color = Color.HSVToColor(hsv);
        } else {
            hsv[0] = 0;
            hsv[1] = 0;
            hsv[2] = 95;
            color = Color.HSVToColor(hsv);
        }
        return color;
    }

    public static int HSVToColor(int hue, int saturation, int value) {
        return Color.HSVToColor(new float[]{hue, (float) (saturation / 100.0), (float) (value / 100.0)});
    }

    public static int getColorForCct(int temp){
        float[] hsv = {0, 0, 95};
        int color = 0;
        if (temp < 5600){
            hsv[0] = 30;
            // Floating-point division gives a smooth saturation with no 1700 or 10000 bands. 3200
            // yields 0.24 × 1.5 = 0.36, and 1000 yields 0.69.
            hsv[1] = (float) (((5600-temp)/10000.0) * 3/2.0);
            color = Color.HSVToColor(hsv);
        }
        else if (temp == 5600){
            hsv[0] = 0;
            hsv[1] = 0;
            color = Color.HSVToColor(hsv);
        }
        else if (temp > 5600){
            hsv[0] = 210;
            hsv[1] = (float) (((temp-5600)/10000.0)*2/3.0);
            color = Color.HSVToColor(hsv);
        }

        return color;
    }



    public static int HSVToColor(int hue, int saturation) {
        return HSVToColor(hue, saturation, 100);
    }

    public static int HSVToColor(int hue, int saturation, float bri) {
        return Color.HSVToColor(new float[]{hue, saturation / 100f, bri / 100f});
    }

    public static int CCTToColor(int temp, float value) {
        float[] hsv = {0, 0, value};
        int color = 0;
        // Same banding as CCTToColor(int), but brightness comes from value, read as a percent.
        // Saturation is turned back into an int percent for HSVToColor(int,int,float).
        if (temp <= 1700 && temp > 0) {
            hsv[0] = 30;
            hsv[1] = 0.58f;
            color = HSVToColor((int)hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (temp >= 10000) {

            hsv[0] = 210;
            hsv[1] = 0.29f;
            color = HSVToColor((int)hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (temp < 5600) {
            hsv[0] = 30;
            hsv[1] = ((5600 - temp) / 100 * 3 / 2) / 100f;
            color = HSVToColor((int)hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else if (temp > 5600) {
            hsv[0] = 210;
            hsv[1] = ((temp - 5600) / 100 * 2 / 3) / 100f;
            color = HSVToColor((int)hsv[0], (int) (hsv[1] * 100), hsv[2]);
        } else {
            hsv[0] = 0;
            hsv[1] = 0;
            color = HSVToColor((int)hsv[0], (int) (hsv[1] * 100), hsv[2]);
        }
        return color;
    }


    public static int[] colorToRgb(int color) {
        int[] rgb = new int[3];
        // Masks out each 8-bit channel and shifts it down, ignoring the alpha byte. For example,
        // 0xFF3366CC gives {0x33, 0x66, 0xCC}.
        rgb[0] = (color & 0xff0000) >> 16;
        rgb[1] = (color & 0x00ff00) >> 8;
        rgb[2] = (color & 0x0000ff);
        return rgb;
    }
}
