/*
 * Holds a snapshot of a lighting-control screen's settings so they can be stored and shown again:
 * slider values, three two-element scale arrays, effect type and mode selectors, a scene category,
 * a lighting-effect flag and a fan mode. The public int fields and their getters and setters share
 * the same storage, so a change through either path is seen by the other. Five constructors fill
 * different subsets of fields. A field a constructor skips keeps its initializer or Java default,
 * so the constructor used decides values such as SCENE_CLASSIFY and fanMode.
 */
package soldafen.nginx.annularlight.entity;

import java.util.Arrays;

/**
 * 保持界面数据回显实体类
 */
public class SceneDataBean {

    public int INT_NUM;//改变第一个seekbar的进度值

    public int CCT_NUM;//改变第二个seekbar进度值

    public int HUE_NUM;//改变第7个seekbar的进度值

    public int SAT_NUM;//改变第8个seekbar的进度值

    public int RATE_NUM;//改变第9个seekbar的进度值

    public int GM_NUM;//改变第4个seekbar的进度值

    public int EMBER_NUM;//改变第5个seekbar的进度值

    public int COLOR_NUM;//改变第6个seekbar的进度值

    public int MODE_NUM;//第几次点击了效果

    public int CCT_HSI_NUM;//第几次点击了cct的模式

    private int[] intMinAndMAX;//改变第一个seekbar的刻度显示

    private int[] cctMinAndMAX;//改变第二个seekbar的刻度显示

    private int[] huesMinAndMAX;//改变第7个seekbar的刻度显示

    public int EFFECT_TYPE;//改变工作模式下的效果种类

    public int OLD_EFFECT_TYPE;//改变工作模式的类型 1 呼吸 2 闪烁 3 电影

    public int OLD_EFFECT_MODE;//改变该效果下的模式的种类

    /**
     * This initializer runs before every constructor body, so the value stays 2 unless the
     * constructor that takes SCENE_CLASSIFY, setSCENE_CLASSIFY or a direct write to this public
     * field changes it.
     */
    public int SCENE_CLASSIFY = 2;//保存场景的哪个分类，0 1 2 3 分别对应外景、人像、氛围和赛事

    /**
     * The no-argument constructor sets this to false, and the 4-argument constructor leaves it at
     * the Java default of false.
     */
    private boolean lightingEffectOpen;

    //风扇模式  0 是风扇自动模式，1 是风扇手动模式
    private int fanMode = 0;

    /**
     * Builds a one-line dump of all nineteen fields. The int arrays go through Arrays.toString so
     * their contents appear, and an array stored as null prints as null.
     */
    @Override
    public String toString() {
        return "SceneDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", CCT_NUM=" + CCT_NUM +
                ", HUE_NUM=" + HUE_NUM +
                ", SAT_NUM=" + SAT_NUM +
                ", RATE_NUM=" + RATE_NUM +
                ", GM_NUM=" + GM_NUM +
                ", EMBER_NUM=" + EMBER_NUM +
                ", COLOR_NUM=" + COLOR_NUM +
                ", MODE_NUM=" + MODE_NUM +
                ", CCT_HSI_NUM=" + CCT_HSI_NUM +
                ", intMinAndMAX=" + Arrays.toString(intMinAndMAX) +
                ", cctMinAndMAX=" + Arrays.toString(cctMinAndMAX) +
                ", huesMinAndMAX=" + Arrays.toString(huesMinAndMAX) +
                ", EFFECT_TYPE=" + EFFECT_TYPE +
                ", OLD_EFFECT_TYPE=" + OLD_EFFECT_TYPE +
                ", OLD_EFFECT_MODE=" + OLD_EFFECT_MODE +
                ", SCENE_CLASSIFY=" + SCENE_CLASSIFY +
                ", lightingEffectOpen=" + lightingEffectOpen +
                ", fanMode=" + fanMode +
                '}';
    }

    /**
     * Sets every field except fanMode, which stays 0 from its initializer. The three arrays are
     * stored as given and not copied, so later writes to the caller's arrays show up in this
     * object.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM, int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX, int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE, int SCENE_CLASSIFY, boolean lightingEffectOpen) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.SCENE_CLASSIFY = SCENE_CLASSIFY;
        this.lightingEffectOpen = lightingEffectOpen;
    }

    /**
     * Same as the previous constructor without the SCENE_CLASSIFY parameter, so SCENE_CLASSIFY
     * stays 2 and fanMode stays 0.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM, int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX, int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE, boolean lightingEffectOpen) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.lightingEffectOpen = lightingEffectOpen;
    }

    /**
     * Adds fanMode to the 17-argument form but still does not touch SCENE_CLASSIFY, so a saved
     * category is not restored through this constructor.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM,
                         int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX,
                         int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE,
                         int OLD_EFFECT_MODE, boolean lightingEffectOpen,int fanMode) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.lightingEffectOpen = lightingEffectOpen;
        this.fanMode = fanMode;
    }

    /**
     * Takes INT_NUM and the three effect selectors, storing LIGHT_TYPE in OLD_EFFECT_TYPE. It
     * fills every other slider value and scale array with the same defaults as the no-argument
     * constructor, while lightingEffectOpen stays false, SCENE_CLASSIFY 2 and fanMode 0.
     */
    public SceneDataBean(int INT_NUM, int EFFECT_TYPE, int LIGHT_TYPE, int OLD_EFFECT_MODE) {
        this.CCT_NUM = 55;
        this.HUE_NUM = 210;
        this.SAT_NUM = 100;
        this.RATE_NUM = 5;
        this.GM_NUM = 50;
        this.EMBER_NUM = 5;
        this.COLOR_NUM = 2;
        this.MODE_NUM = 0;
        this.CCT_HSI_NUM = 0;
        // New arrays are allocated for each object, so two beans built with defaults never share a
        // scale array.
        this.intMinAndMAX = new int[]{0, 50};
        this.cctMinAndMAX = new int[]{32, 56};
        this.huesMinAndMAX = new int[]{0, 360};
        this.INT_NUM = INT_NUM;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = LIGHT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
    }

    /**
     * In the default state, the three slider values that have scale arrays fall inside them:
     * INT_NUM 50 within {0, 50}, CCT_NUM 55 within {32, 56} and HUE_NUM 210 within {0, 360}.
     * OLD_EFFECT_TYPE starts at -1, outside the 1 to 3 codes listed in its field comment.
     */
    public SceneDataBean() {
        this.INT_NUM = 50;
        this.CCT_NUM = 55;
        this.HUE_NUM = 210;
        this.SAT_NUM = 100;
        this.RATE_NUM = 5;
        this.GM_NUM = 50;
        this.EMBER_NUM = 5;
        this.COLOR_NUM = 2;
        this.MODE_NUM = 0;
        this.CCT_HSI_NUM = 0;

        this.intMinAndMAX = new int[]{0, 50};
        this.cctMinAndMAX = new int[]{32, 56};
        this.huesMinAndMAX = new int[]{0, 360};
        this.EFFECT_TYPE = 10000;
        this.OLD_EFFECT_TYPE = -1;
        this.OLD_EFFECT_MODE = -1;
        this.lightingEffectOpen = false;
    }

    public int getCCT_HSI_NUM() {
        return CCT_HSI_NUM;
    }

    public int getCCT_NUM() {
        return CCT_NUM;
    }

    public int getCOLOR_NUM() {
        return COLOR_NUM;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this bean's saved scale.
     */
    public int[] getCctMinAndMAX() {
        return cctMinAndMAX;
    }

    public int getEFFECT_TYPE() {
        return EFFECT_TYPE;
    }

    public int getEMBER_NUM() {
        return EMBER_NUM;
    }


    /**
     * Returns 0 unless the fanMode constructor or setFanMode assigned another value.
     */
    public int getFanMode() {
        return fanMode;
    }

    public int getGM_NUM() {
        return GM_NUM;
    }

    public int getHUE_NUM() {
        return HUE_NUM;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getHuesMinAndMAX() {
        return huesMinAndMAX;
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getIntMinAndMAX() {
        return intMinAndMAX;
    }

    public int getMODE_NUM() {
        return MODE_NUM;
    }

    public int getOLD_EFFECT_MODE() {
        return OLD_EFFECT_MODE;
    }

    public int getOLD_EFFECT_TYPE() {
        return OLD_EFFECT_TYPE;
    }

    public int getRATE_NUM() {
        return RATE_NUM;
    }

    public int getSAT_NUM() {
        return SAT_NUM;
    }

    /**
     * Returns 2 for beans built by any constructor except the one taking SCENE_CLASSIFY, unless
     * the value was changed afterwards.
     */
    public int getSCENE_CLASSIFY() {
        return SCENE_CLASSIFY;
    }

    public boolean isLightingEffectOpen() {
        return lightingEffectOpen;
    }

    public void setCCT_HSI_NUM(int CCT_HSI_NUM) {
        this.CCT_HSI_NUM = CCT_HSI_NUM;
    }

    public void setCCT_NUM(int CCT_NUM) {
        this.CCT_NUM = CCT_NUM;
    }

    public void setCOLOR_NUM(int COLOR_NUM) {
        this.COLOR_NUM = COLOR_NUM;
    }

    /**
     * Stores the caller's array by reference. A null passed here comes back as null from the
     * getter and prints as null in toString.
     */
    public void setCctMinAndMAX(int[] cctMinAndMAX) {
        this.cctMinAndMAX = cctMinAndMAX;
    }

    public void setEFFECT_TYPE(int EFFECT_TYPE) {
        this.EFFECT_TYPE = EFFECT_TYPE;
    }

    public void setEMBER_NUM(int EMBER_NUM) {
        this.EMBER_NUM = EMBER_NUM;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGM_NUM(int GM_NUM) {
        this.GM_NUM = GM_NUM;
    }

    public void setHUE_NUM(int HUE_NUM) {
        this.HUE_NUM = HUE_NUM;
    }

    /**
     * Stores the caller's array by reference, so later writes to it show up here.
     */
    public void setHuesMinAndMAX(int[] huesMinAndMAX) {
        this.huesMinAndMAX = huesMinAndMAX;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    /**
     * Stores the caller's array by reference, so later writes to it show up here.
     */
    public void setIntMinAndMAX(int[] intMinAndMAX) {
        this.intMinAndMAX = intMinAndMAX;
    }

    public void setLightingEffectOpen(boolean lightingEffectOpen) {
        this.lightingEffectOpen = lightingEffectOpen;
    }

    public void setMODE_NUM(int MODE_NUM) {
        this.MODE_NUM = MODE_NUM;
    }

    public void setOLD_EFFECT_MODE(int OLD_EFFECT_MODE) {
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
    }

    public void setOLD_EFFECT_TYPE(int OLD_EFFECT_TYPE) {
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
    }

    public void setRATE_NUM(int RATE_NUM) {
        this.RATE_NUM = RATE_NUM;
    }

    public void setSAT_NUM(int SAT_NUM) {
        this.SAT_NUM = SAT_NUM;
    }

    /**
     * Stores the value as given, without limiting it to the 0 to 3 categories in the field
     * comment.
     */
    public void setSCENE_CLASSIFY(int SCENE_CLASSIFY) {
        this.SCENE_CLASSIFY = SCENE_CLASSIFY;
    }
}
