/*
 * Holds the same screen state as the ten-scene view model and adds extra lookups plus a helper
 * that builds an outgoing array. A scene code is mapped to a page by getScenePage, to a {page,
 * cell} pair by getmScenePagePosition, and to a grid cell by getGridViewPosition. Each of these
 * uses its own switch and none calls another. getViewPagerPosition searches viewPagerCodes, so a
 * caller must assign that array first. generateDataWithStatus works only on its arguments and
 * reads no state.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class RgbNewSenceTwelveViewModel extends BaseViewModel {

    public int lowerBound = 0x20;
    public int upperBound = 0x38;

    /**
     * The default is null and getViewPagerPosition reads its length, so this must be assigned
     * before that method is called.
     */
    public int[] viewPagerCodes;
    private int groupId;
    private boolean group = false;
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    /**
     * Starts at -1 until setCurrentCH is called.
     */
    private int mCurrentCH = -1;
    public int[] sceneData;//场景数据

    public RgbNewSenceTwelveViewModel(@NonNull Application application) {
        super(application);
    }

    public int getViewPagerPosition(int CH) {
        // The scan is linear and the first match wins; an array with duplicate codes returns the
        // lowest index.
        for (int i = 0; i < viewPagerCodes.length; i++) {
            if (CH == viewPagerCodes[i]) {
                return i;
            }
        }
        // Any code absent from viewPagerCodes gives 2, the same as a code stored at index 2.
        return 2;
    }

    /*根据场景CH值返回其所在的viewpage页面*/
    public int getScenePage(int sceneCode) {
        // Codes 10008 to 10015 go to page 1, and 10016 and 10017 go to page 2. Everything else,
        // including 10001 to 10007, falls to page 0.
        switch (sceneCode) {
            case 10008:
            case 10009:
            case 10010:
            case 10011:
            case 10012:
            case 10013:
            case 10014:
            case 10015:
                return 1;
            case 10016:
            case 10017:
                return 2;
            default:
                return 0;
        }
    }

    /*获取当前场景在页面中位置{0,1}|,第一个为viewpage当前页面，第二个为当前受gridview的位置*/
    public int[] getmScenePagePosition(int sceneCode) {
        // Both slots start at 0, matching the default. For example, 10007 gives {0,6} and 10015
        // gives {1,3}. Codes without a case, such as 10006, 10008, 10009 and 10011, give {0,0}.
        int[] postion = {0, 0};
        switch (sceneCode) {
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
            case 10010:
                postion[0] = 0;
                postion[1] = 7;
                break;
            case 10012:
                postion[0] = 1;
                postion[1] = 0;
                break;
            case 10013:
                postion[0] = 1;
                postion[1] = 1;
                break;
            case 10014:
                postion[0] = 1;
                postion[1] = 2;
                break;
            case 10015:
                postion[0] = 1;
                postion[1] = 3;
                break;
            default:
                postion[0] = 0;
                postion[1] = 0;
                break;
        }
        return postion;
    }

    /**
     * 根据传入的场景CH值分类，然后返回当前操作的CH值位于GridView的那个位置
     * @param sceneCode 场景CH值
     * @return gridView的选项位置
     */
    public int getGridViewPosition(int sceneCode) {
        // Codes eight apart share a cell: 10001 and 10009 give 1, 10002 and 10010 give 2, and so
        // on up to 10007 and 10015, which give 7. 10017 also gives 1, while 10008, 10016 and any
        // unlisted code give 0.
        switch (sceneCode) {
            case 10001:
            case 10009:
            case 10017:

                return 1;
            case 10002:
            case 10010:
                return 2;
            case 10003:
            case 10011:
                return 3;
            case 10004:
            case 10012:
                return 4;
            case 10005:
            case 10013:
                return 5;
            case 10006:
            case 10014:
                return 6;
            case 10007:
            case 10015:
                return 7;
            default:
                return 0;
        }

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
        // Stores the caller's list reference, so later edits by the caller are visible through
        // getCurrentSelectDevices.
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
     * This is a public field set by outside code; it is null until assigned.
     */
    public RgbMainContrlFragment mainControlFragment;

    /**
     * 生成发送数组，在原数据末尾追加亮度值
     * @param data 原数据
     * @param level 光效亮度
     * @return 末尾带亮度的新数组
     */
    public  int[] generateDataWithStatus(int[] data,int level){
        //先new个数组,长度为需要数据的长度+1
        int[] dataWithLevel=new int[data.length+1];
        //把需要处理的数组复制进新数组
        System.arraycopy(data,0,dataWithLevel,0,data.length);
        //再把亮度数值加进去
        dataWithLevel[data.length]=level;
        // The input is left unchanged. For example, data {5,9} with level 80 gives {5,9,80}, and
        // empty data gives just {level}. Null data throws NullPointerException at data.length.
        return dataWithLevel;
    }

}
