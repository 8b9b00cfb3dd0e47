/*
 * Serializable animation made of an ordered list of color frames; the setter stores the given list
 * reference instead of copying it.
 */
package soldafen.nginx.annularlight.dmx;

import java.io.Serializable;
import java.util.ArrayList;

public class NWDMXColorAnimeModel implements Serializable {
    private ArrayList<NWDMXColorFrameModel> frameList = new ArrayList<>();

    public ArrayList<NWDMXColorFrameModel> getFrameList() {
        return frameList;
    }

    public void setFrameList(ArrayList<NWDMXColorFrameModel> frameList) {
        this.frameList = frameList;
    }
}
