/*
 * Keeps the selected devices, group flag and id, current channel and scene data behind plain
 * accessors, and maps a numeric cloud scene id to a page index and a grid position.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class RgbNewSenceViewModel extends BaseViewModel {
    public RgbMainContrlFragment fragment;
    public int[] sceneData;
    public int defaultBrightness = 32;
    public int defaultTemperature = 56;
    private boolean group ;// 分组发送控制
    private int groupId;

    private ArrayList<BleDevice> selectDevices = new ArrayList<>();
    /**
     * -1 until setCurrentCH is called.
     */
    private int currentCH = -1;


    public int getCurrentCH() {
        return currentCH;
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return selectDevices;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isGroup() {
        return group;
    }

    public RgbNewSenceViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCurrentCH(int currentCH) {
        this.currentCH = currentCH;
    }

    public void setCurrentSelectDevices(ArrayList<BleDevice> selectDevices) {
        // The list is stored by reference, so later changes made by the caller show up here.
        this.selectDevices = selectDevices;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSceneData(int[] sceneData) {
        this.sceneData = sceneData;
    }
    /**
     * Ids 10001–10007 map to positions 1–7, ids 10009–10015 map to 1–7 again, and 10017 maps to 1.
     * Ids 10008, 10016 and any other id give 0; for example, 10012 gives 4.
     */
    public int getGridViewPosition(int cloudID){
        int cloudPosition=0;
        switch (cloudID) {
            case 10001:
            case 10009:
            case  10017:
                cloudPosition=1;
                break;
            case 10002:
            case 10010:
                cloudPosition=2;
                break;
            case 10003:
            case 10011:
            cloudPosition=3;
                break;
            case  10004:
            case  10012:
            cloudPosition=4;
                break;
            case 10005:
            case 10013:
            cloudPosition=5;
                break;
            case 10006:
            case 10014:
             cloudPosition=6;
                break;
            case 10007:
            case 10015:
            cloudPosition=7;
                break;
        }
        return cloudPosition;
    }
    /**
     * Ids 10001–10007 are page 0, 10008–10015 are page 1 and 10016–10017 are page 2, and unknown
     * ids also give 0. Combined with getGridViewPosition, 10008 is page 1 position 0 and 10017 is
     * page 2 position 1.
     */
    public int getScenePage(int cloudID){
        int scenePage=0;
        switch (cloudID) {
            case 10001:
            case  10002:
            case 10003:
            case 10004:
            case 10005:
            case 10006:
            case 10007:
                scenePage=0;
                break;
            case 10008:
            case 10009:
            case 10010:
            case 10011:
            case 10012:
            case 10013:
            case 10014:
            case 10015:
                scenePage=1;
                break;
            case 10016:
            case 10017:
                scenePage=2;
                break;
        }
        return scenePage;
    }
}
