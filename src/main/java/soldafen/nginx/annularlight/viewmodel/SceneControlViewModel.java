/*
 * Holds shared state for an RGB scene control screen and does no BLE or storage work of its own.
 * It keeps the scene data, the current channel, a group flag and id, the selected devices and a
 * reference to the fragment, behind getters and setters. generateDataWithStatus returns a new
 * array with a status value added at the end.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class SceneControlViewModel extends BaseViewModel {

    public int[] sceneData;

    public int defaultLevel = 0x20;


    public int maxLevel = 0x38;
    private int groupId;
    private boolean group = false;
    private ArrayList<BleDevice> currentSelectDevices = new ArrayList<>();
    /**
     * Stays -1 until setCurrentCH is called.
     */
    private int currentCH = -1;

    public RgbMainContrlFragment fragment;


    public SceneControlViewModel(@NonNull Application application) {
        super(application);
    }


    public int getCurrentCH() {
        return currentCH;
    }


    public void setCurrentCH(int currentCH) {
        this.currentCH = currentCH;
    }


    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    public void setSceneData(int[] sceneData) {
        this.sceneData = sceneData;
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return currentSelectDevices;
    }

    /**
     * Stores the list it is given, not a copy, so later changes by the caller show through
     * getCurrentSelectDevices.
     */
    public void setCurrentSelectDevices(ArrayList<BleDevice> currentSelectDevices) {
        this.currentSelectDevices = currentSelectDevices;
    }

    /**
     * Copies data into an array one slot longer and puts status in the last slot. For example, [5,
     * 9] with status 1 gives [5, 9, 1], and an empty array gives [1]. The input array is not
     * changed.
     */
    public int[] generateDataWithStatus(int[] data, int status) {
        int[] result = new int[data.length + 1];
        System.arraycopy(data, 0, result, 0, data.length);
        result[data.length] = status;
        return result;
    }

}
