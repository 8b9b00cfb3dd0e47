/*
 * Observable data holder for one device's settings and UI state: an address, a display nickname,
 * string-valued settings kept in numbered pairs (set_BRR/set_BRR2, hues/hues2 and so on), and int
 * and boolean page and state flags. Only four properties (light on/off, collect flag, nickname,
 * set_name) have @Bindable getters, and only their setters call notifyPropertyChanged. Every other
 * setter just assigns, so data-bound views see no change from those. The nickname passes through
 * the same "SOLDAFEN-" removal whether it arrives through the two-argument constructor or through
 * setSet_deviceNickName.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NewrBleDevice extends BaseObservable {
        private int ID;
        private String emailName;//用户名加设备名生成
        private String set_deviceNickName;//用户设置的昵称用于显示的时候
        private String deviceCode;//设备的Bluetooth Address
        private String set_BRR;//用户设置的亮度
        private String set_CCT;//用户设置的色温
        private String set_BRR2;//用户设置的亮度
        private String set_CCT2;//用户设置的饱和度
        private String deviceStyle;//设备类型
        private int lightType; //灯光类型 0=集合灯，1=色温灯
        private int MainTabType;//标签界面位置
        /**
         * Like the other settings in numbered pairs, this is a String with no parsing or range
         * check here, so null means it was never set.
         */
        private String hues;
        private String hues2;
        private String saturation;
        private String saturation2;
        private String scence;
        private String scence2;
        private String set_name;
        private boolean isCollect;
        private boolean isLight;//灯亮还是灯灭
        /**
         * controlPage and pageNum are plain ints that default to 0 and change only through their
         * setters.
         */
        private int controlPage;//显示的是哪个界面
        private int pageNum;

        /**
         * Only the nickname and address are set here; every other field keeps its Java default
         * (null, 0 or false) until its setter runs.
         */
        public NewrBleDevice(String deviceNickName,String deviceCode){
            // Strips every occurrence of "SOLDAFEN-", not just a leading one, so "SOLDAFEN-RGB1" shows
            // as "RGB1". A null nickname throws here.
            this.set_deviceNickName=deviceNickName.replace("SOLDAFEN-","");
            this.deviceCode=deviceCode;
        }

        @Bindable
        public boolean isLight() {
            return isLight;
        }

        public void setLight(boolean light) {
            isLight = light;
            // The fixed numeric id passed here has to match the id that binding observers listen
            // on for isLight, or bound views will not refresh.
            notifyPropertyChanged(12);
        }

        @Bindable
        public boolean isCollect() {
            return isCollect;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
            // Same pattern as setLight: the value is stored first, then observers registered for
            // this fixed id are told to re-read isCollect.
            notifyPropertyChanged(4);
        }

        /**
         * Applies the same "SOLDAFEN-" removal as the constructor, so names set later follow the
         * same display rule. A null argument throws.
         */
        public void setSet_deviceNickName(String set_deviceNickName) {
            this.set_deviceNickName = set_deviceNickName.replace("SOLDAFEN-","");
            // The stripped value is stored before the notification, so observers re-reading
            // getSet_deviceNickName already see the name without the prefix.
            notifyPropertyChanged(19);
        }

        public void setSet_name(String set_name) {
            this.set_name = set_name;
            // Unlike the nickname setter, set_name is stored exactly as given, with no prefix
            // removal or null check.
            notifyPropertyChanged(20);
        }

        /**
         * Leaves every field at its default, so getSet_deviceNickName and getDeviceCode return
         * null until they are set.
         */
        public NewrBleDevice() {

        }

    public int getControlPage() {
        return controlPage;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public String getEmailName() {
        return emailName;

    }

    public String getHues() {
        return hues;
    }

    public String getHues2() {
        return hues2;
    }

    public int getID() {
        return ID;
    }

    public int getLightType() {
        return lightType;
    }

    public int getMainTabType() {
        return MainTabType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getSaturation2() {
        return saturation2;
    }

    public String getScence() {
        return scence;
    }

    public String getScence2() {
        return scence2;
    }

    public String getSet_BRR() {
        return set_BRR;
    }

    public String getSet_BRR2() {
        return set_BRR2;
    }

    public String getSet_CCT() {
        return set_CCT;
    }

    public String getSet_CCT2() {
        return set_CCT2;
    }

    @Bindable
    public String getSet_deviceNickName() {
        return set_deviceNickName;
    }

    @Bindable
    public String getSet_name() {
        return set_name;
    }

    /**
     * This setter and all the setters below it store the value without notifying observers, so a
     * bound view showing one of these fields will not refresh from the change.
     */
    public void setControlPage(int controlPage) {
        this.controlPage = controlPage;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public void setHues(String hues) {
        this.hues = hues;
    }

    public void setHues2(String hues2) {
        this.hues2 = hues2;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public void setMainTabType(int mainTabType) {
        MainTabType = mainTabType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public void setSaturation2(String saturation2) {
        this.saturation2 = saturation2;
    }

    public void setScence(String scence) {
        this.scence = scence;
    }

    public void setScence2(String scence2) {
        this.scence2 = scence2;
    }

    public void setSet_BRR(String set_BRR) {
        this.set_BRR = set_BRR;
    }

    public void setSet_BRR2(String set_BRR2) {
        this.set_BRR2 = set_BRR2;
    }

    public void setSet_CCT(String set_CCT) {
        this.set_CCT = set_CCT;
    }

    public void setSet_CCT2(String set_CCT2) {
        this.set_CCT2 = set_CCT2;
    }

    /**
     * Prints every field, with string values in single quotes; an unset string shows as 'null'.
     */
    @Override
        public String toString() {
            return "NewrBleDevice{"
                    + "ID=" + ID
                    + ", emailName='" + emailName + '\''
                    + ", set_deviceNickName='" + set_deviceNickName + '\''
                    + ", deviceCode='" + deviceCode + '\''
                    + ", set_BRR='" + set_BRR + '\''
                    + ", set_CCT='" + set_CCT + '\''
                    + ", set_BRR2='" + set_BRR2 + '\''
                    + ", set_CCT2='" + set_CCT2 + '\''
                    + ", deviceStyle='" + deviceStyle + '\''
                    + ", lightType=" + lightType
                    + ", MainTabType=" + MainTabType
                    + ", hues='" + hues + '\''
                    + ", hues2='" + hues2 + '\''
                    + ", saturation='" + saturation + '\''
                    + ", saturation2='" + saturation2 + '\''
                    + ", scence='" + scence + '\''
                    + ", scence2='" + scence2 + '\''
                    + ", set_name='" + set_name + '\''
                    + ", isCollect=" + isCollect
                    + ", isLight=" + isLight
                    + ", controlPage=" + controlPage
                    + ", pageNum=" + pageNum
                    + '}';
        }
    }
