/*
 * Group row for an expandable device list. The title and the LightDevice children live in the
 * ExpandableGroup base, and this class adds a selection flag, a favorite type and data, an id and
 * a device type string through plain getters and setters.
 */
package soldafen.nginx.annularlight.expand;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class DeviceBean extends ExpandableGroup<LightDevice> {

    private boolean select;

    private int favoriteType;

    private String favoriteData;

    private int id;

    private String deviceType;


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public String getFavoriteData() {
        return favoriteData;
    }

    public void setFavoriteData(String favoriteData) {
        this.favoriteData = favoriteData;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Title and children go straight to ExpandableGroup; the added fields keep their defaults
     * (false, 0, null) until set.
     */
    public DeviceBean(String title, List<LightDevice> items) {
        super(title, items);
    }

    public boolean isSelect() {
        return  select;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
