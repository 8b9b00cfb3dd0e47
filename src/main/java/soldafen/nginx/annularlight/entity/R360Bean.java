/*
 * Holds one device's settings: a linked light's MAC and sync flag, a tape part with an on flag,
 * brightness, mode, hue and saturation numbers and a palette of colour strings, and a table part
 * with direction, speed, run duration and an on flag. Every value starts at a fixed default and
 * changes only through plain setters that do no range checks. The palette list is the only mutable
 * object shared with callers; the constructor seeds it and setColorBlocks swaps it.
 */
package soldafen.nginx.annularlight.entity;

import java.util.ArrayList;
import java.util.List;

public class R360Bean {

    private String relationLightMac = null;  //灯光模式关联的灯的mac地址
    private boolean isRelationLightOpen;  //灯光控制，同步
    /**
     * The tape part starts on, while the table part starts off.
     */
    private boolean isR360TapeOpen = true;
    /**
     * Brightness starts at 50, hue at 200 and saturation at 98; the setters accept any int.
     */
    private int brightnessNum = 50;
    private int tapeMode = 0;
    private int hueNum = 200;
    private int satNum = 98;
    /**
     * Stays non-null unless setColorBlocks(null) is called.
     */
    private List<String> colorBlocks = new ArrayList<>();
    /**
     * Starts at 4; nothing here keeps it within the palette's size.
     */
    private int blocksSelectedPosition = 4;
    private int sceneEffectType = 0;
    /**
     * Defaults to position 3, with effect type 0.
     */
    private int sceneEffectPosition = 3;
    private int tableDirection = 0;
    private int tableSpeed = 1;
    /**
     * The table defaults are direction 0, speed 1 and run duration 10.
     */
    private int tableRunDuration = 10;
    private boolean isR360TableOpen = false;  //全彩矩阵的灯是否打开
    public R360Bean() {
        // The field initializer has just created an empty list, so this branch always runs on
        // construction and leaves six "#RRGGBB" strings in the order shown.
        if (getColorBlocks().size() == 0) {
            getColorBlocks().add("#FF0000");
            getColorBlocks().add("#FFA800");
            getColorBlocks().add("#FFFC00");
            getColorBlocks().add("#03FF1F");
            getColorBlocks().add("#05A8FF");
            getColorBlocks().add("#F600FF");
        }
    }

    /**
     * Clears the old list first unless it is the given list or null, then stores the given list
     * itself rather than a copy, so the caller and this bean share one list. A null argument
     * leaves colorBlocks null.
     */
    public void setColorBlocks(List<String> colorBlocks) {
        if (this.colorBlocks != null && this.colorBlocks != colorBlocks) {
            this.colorBlocks.clear();
        }
        this.colorBlocks = colorBlocks;
    }

    public int getBlocksSelectedPosition() {
        return blocksSelectedPosition;
    }

    public int getBrightnessNum() {
        return brightnessNum;
    }

    /**
     * Returns the live list, so a caller's add or remove changes the bean; after
     * setColorBlocks(null) it returns null.
     */
    public List<String> getColorBlocks() {
        return colorBlocks;
    }

    public int getHueNum() {
        return hueNum;
    }

    public String getRelationLightMac() {
        return relationLightMac;
    }

    public int getSatNum() {
        return satNum;
    }

    public int getSceneEffectPosition() {
        return sceneEffectPosition;
    }

    public int getSceneEffectType() {
        return sceneEffectType;
    }

    public int getTableDirection() {
        return tableDirection;
    }

    public int getTableRunDuration() {
        return tableRunDuration;
    }

    public int getTableSpeed() {
        return tableSpeed;
    }

    public int getTapeMode() {
        return tapeMode;
    }

    public boolean isR360TableOpen() {
        return isR360TableOpen;
    }

    public boolean isR360TapeOpen() {
        return isR360TapeOpen;
    }

    public boolean isRelationLightOpen() {
        return isRelationLightOpen;
    }

    public void setBlocksSelectedPosition(int blocksSelectedPosition) {
        this.blocksSelectedPosition = blocksSelectedPosition;
    }

    public void setBrightnessNum(int brightnessNum) {
        this.brightnessNum = brightnessNum;
    }

    public void setHueNum(int hueNum) {
        this.hueNum = hueNum;
    }

    public void setR360TableOpen(boolean r360TableOpen) {
        isR360TableOpen = r360TableOpen;
    }

    public void setR360TapeOpen(boolean r360TapeOpen) {
        isR360TapeOpen = r360TapeOpen;
    }

    public void setRelationLightMac(String relationLightMac) {
        this.relationLightMac = relationLightMac;
    }

    public void setRelationLightOpen(boolean relationLightOpen) {
        isRelationLightOpen = relationLightOpen;
    }

    public void setSatNum(int satNum) {
        this.satNum = satNum;
    }

    public void setSceneEffectPosition(int sceneEffectPosition) {
        this.sceneEffectPosition = sceneEffectPosition;
    }

    public void setSceneEffectType(int sceneEffectType) {
        this.sceneEffectType = sceneEffectType;
    }

    public void setTableDirection(int tableDirection) {
        this.tableDirection = tableDirection;
    }

    public void setTableRunDuration(int tableRunDuration) {
        this.tableRunDuration = tableRunDuration;
    }

    public void setTableSpeed(int tableSpeed) {
        this.tableSpeed = tableSpeed;
    }

    public void setTapeMode(int tapeMode) {
        this.tapeMode = tapeMode;
    }

    @Override
    public String toString() {
        // Built by string concatenation: relationLightMac is wrapped in single quotes, so a new
        // bean shows relationLightMac='null', and colorBlocks prints through the list's own
        // toString, for example [#FF0000, #FFA800, ...].
        return "R360Bean{" +
                "relationLightMac='" + relationLightMac + '\'' +
                ", isRelationLightOpen=" + isRelationLightOpen +
                ", isR360TapeOpen=" + isR360TapeOpen +
                ", brightnessNum=" + brightnessNum +
                ", tapeMode=" + tapeMode +
                ", hueNum=" + hueNum +
                ", satNum=" + satNum +
                ", colorBlocks=" + colorBlocks +
                ", blocksSelectedPosition=" + blocksSelectedPosition +
                ", sceneEffectType=" + sceneEffectType +
                ", sceneEffectPosition=" + sceneEffectPosition +
                ", tableDirection=" + tableDirection +
                ", tableSpeed=" + tableSpeed +
                ", tableRunDuration=" + tableRunDuration +
                ", isR360TableOpen=" + isR360TableOpen +
                '}';
    }
}
