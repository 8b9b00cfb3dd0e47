/*
 * Holds one device entry for data binding: the name and light flag have bindable getters whose
 * setters call notifyPropertyChanged so bound views re-read them, while devId and iconUrl are
 * plain fields with no change notification.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.Bindable;

/**
 * 功能描述：涂鸦灯信息
 */
public class TuyaDevice extends androidx.databinding.BaseObservable {

    private String name;
    private boolean isLight;
    private String iconUrl;
    private String devId;

    public String getDevId() {
        return devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * 是否是灯,false:其他设备
     */
    @Bindable
    public boolean isLight() {
        return isLight;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Sends no change notification, so a bound view showing the icon keeps its old value after
     * this call.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLight(boolean light) {
        isLight = light;
        notifyPropertyChanged(12);
    }

    public void setName(String name) {
        this.name = name;
        // This module's binding ids hold no name; 0 (every property) refreshes a bound name.
        notifyPropertyChanged(0);
    }
}
