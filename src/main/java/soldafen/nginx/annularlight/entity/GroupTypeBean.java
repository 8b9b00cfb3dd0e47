/*
 * Holds one group entry: an int Icon and two strings, groupMode and grouptips, set by the single
 * constructor and changed only through the setters. No field is checked, so nulls or any int value
 * pass straight through.
 */
package soldafen.nginx.annularlight.entity;

public class GroupTypeBean {
    private int Icon;
    private String groupMode;
    private String grouptips;

    public GroupTypeBean(int Icon, String groupMode, String grouptips) {
        this.Icon = Icon;
        this.groupMode = groupMode;
        this.grouptips = grouptips;
    }

    public String getGroupMode() {
        return this.groupMode;
    }

    public String getGrouptips() {
        return this.grouptips;
    }

    public int getIcon() {
        return this.Icon;
    }

    public void setGroupMode(String groupMode) {
        this.groupMode = groupMode;
    }

    public void setGrouptips(String grouptips) {
        this.grouptips = grouptips;
    }

    public void setIcon(int Icon) {
        this.Icon = Icon;
    }
}
