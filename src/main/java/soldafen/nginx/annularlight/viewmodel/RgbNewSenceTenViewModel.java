/*
 * Holds the state of a scene-selection screen and maps a scene CH code to positions in its paged
 * UI. Callers set and read the group id, group flag, selected BLE device list, current CH and
 * scene data through plain accessors; nothing here sends data or reacts to changes. Two lookups
 * translate a CH: one searches SceneCodeTable.CH_s for the code's index, and the other uses a
 * fixed switch to give a {page, grid cell} pair.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.SceneCodeTable;

public class RgbNewSenceTenViewModel extends BaseViewModel {

    public int lowerBound = 0x20;
    public int upperBound = 0x38;


    private int groupId;
    private boolean group = false;
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    /**
     * Starts at -1 and keeps that value until a caller runs setCurrentCH.
     */
    private int mCurrentCH = -1;
    public int[] sceneData;//场景数据

    public RgbNewSenceTenViewModel(@NonNull Application application) {
        super(application);
    }

    //返回CH值在场景表中的下标，找不到时返回2
    public int getViewPagerPosition(int CH) {
        // The scan is linear and the first match wins, so a code that appears twice in the table
        // resolves to its lowest index.
        for (int i = 0; i < SceneCodeTable.CH_s.length; i++) {
            if (CH == SceneCodeTable.CH_s[i]) {
                return i;
            }
        }
        // Any code not in the table also gives 2, so a caller cannot tell an unknown CH from a
        // code that sits at index 2.
        return 2;
    }

    /*获取当前场景在页面中位置{0,1}|,第一个为viewpage当前页面，第二个为当前受gridview的位置*/
    public int[] getmScenePagePosition(int CH) {
        // Both slots start at 0, the same as the default branch. For example, 10013 gives {0,7}
        // and 10014 moves to the next page as {1,0}. 10006, which has no case, falls to {0,0} like
        // any unlisted code.
        int[] postion = {0, 0};
        switch (CH) {
            case 10001:
                postion[0] = 0;
                postion[1] = 1;
                break;
            case 10002:
                postion[0] = 0;
                postion[1] = 2;
                break;
            case 10003:
                postion[0] = 0;
                postion[1] = 3;
                break;
            case 10004:
                postion[0] = 0;
                postion[1] = 4;
                break;
            case 10005:
                postion[0] = 0;
                postion[1] = 5;
                break;
            case 10007:
                postion[0] = 0;
                postion[1] = 6;
                break;
            case 10013:
                postion[0] = 0;
                postion[1] = 7;
                break;
            case 10014:
                postion[0] = 1;
                postion[1] = 0;
                break;
            case 10015:
                postion[0] = 1;
                postion[1] = 1;
                break;
            default:
                postion[0] = 0;
                postion[1] = 0;
                break;
        }
        return postion;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return mCurrentSelectDevices;
    }

    public void setCurrentSelectDevices(ArrayList<BleDevice> currentSelectDevices) {
        // The caller's list reference is stored, not a copy, so later changes the caller makes
        // show through getCurrentSelectDevices.
        this.mCurrentSelectDevices = currentSelectDevices;
    }

    public int getCurrentCH() {
        return mCurrentCH;
    }

    public void setCurrentCH(int mCurrentCH) {
        this.mCurrentCH = mCurrentCH;
    }

    public void setSceneData(int[] sceneData) {
        this.sceneData = sceneData;
    }

    /**
     * This is a public field that outside code assigns; it stays null until then.
     */
    public RgbMainContrlFragment mainControlFragment;
}
