/*
 * A DBFlow row whose saving, updating and deleting come from BaseModel; this class only holds the
 * values. DBFlow needs the public no-argument constructor to create instances when it loads rows.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The last page shown for one slider device, kept in ERInfo's ERPageStatus table (PageStatusAdapter).
 */
public class PageStatus extends BaseModel {
    private int id;
    private String deviceMac;
    private int lastPageNumber;
    /**
     * Unset fields default to 0, null and false, so a new row starts at page 0 and not adjusted.
     */
    private boolean isAdjustFinish;

    public PageStatus() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public boolean isAdjustFinish() {
        return isAdjustFinish;
    }

    public void setAdjustFinish(boolean isAdjustFinish) {
        this.isAdjustFinish = isAdjustFinish;
    }

}
