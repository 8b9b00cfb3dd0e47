/*
 * A DBFlow row: BaseModel supplies persistence and this class only carries values through getters
 * and setters. The public no-argument constructor lets DBFlow create instances when it loads rows.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The page state of one device, kept in PageStatusDatabase's PageStatus table (PageStatusModelAdapter).
 */
public class PageStatusEntity extends BaseModel {
    private int id;
    private String mac;
    private int type;
    /**
     * Stored as a plain string; this class never parses or checks it.
     */
    private String pageString;

    public PageStatusEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPageString() {
        return pageString;
    }

    public void setPageString(String pageString) {
        this.pageString = pageString;
    }

}
