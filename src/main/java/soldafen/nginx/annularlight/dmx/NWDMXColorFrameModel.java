/*
 * Serializable frame holding a display time and the ordered color blocks shown during it;
 * setColorList stores the given list reference.
 */
package soldafen.nginx.annularlight.dmx;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class NWDMXColorFrameModel implements Serializable {
    /**
     * Seconds: the detail screen multiplies it by 1000 for its playback delay, so 0.2 means 200
     * ms.
     */
    private float frameTime;
    private ArrayList<NWDMXColorBlockModel> colorList = new ArrayList<>();

    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArrayList<NWDMXColorBlockModel> getColorList() {
        return colorList;
    }

    public void setColorList(ArrayList<NWDMXColorBlockModel> colorList) {
        this.colorList = colorList;
    }

    public float getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(float frameTime) {
        this.frameTime = frameTime;
    }
}
