/*
 * Plain mutable bean with no logic beyond getters, setters and toString. It carries a device's old
 * and new name, an address string, a page type, two scene strings for each of the cct, hsi and
 * scence groups, an int light type and a device style. Nothing is validated or defaulted: strings
 * stay null and light_type stays 0 until set.
 */
package soldafen.nginx.annularlight.entity;

public class PageStatusBean {
    /**
     * The old and new names are separate fields; no setter copies one into the other or compares
     * them.
     */
    private String device_old_name;
    private String device_new_name;
    private String device_mac;
    private String page_type;
    /**
     * The six scene fields form three one/two pairs, each set independently, so one member of a
     * pair can be null while the other is set.
     */
    private String cct_scence_one;
    private String cct_scence_two;
    private String hsi_scence_one;
    private String hsi_scence_two;
    private String scence_scence_one;
    private String scence_scence_two;
    /**
     * This is the only numeric field, so an unset light type reads as 0 rather than null.
     */
    private int light_type;
    private String device_style;

    public String getCct_scence_one() {
        return cct_scence_one;
    }

    public String getCct_scence_two() {
        return cct_scence_two;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public String getDevice_new_name() {
        return device_new_name;
    }

    public String getDevice_old_name() {
        return device_old_name;
    }

    public String getDevice_style() {
        return device_style;
    }

    public String getHsi_scence_one() {
        return hsi_scence_one;
    }

    public String getHsi_scence_two() {
        return hsi_scence_two;
    }

    public int getLight_type() {
        return light_type;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getScence_scence_one() {
        return scence_scence_one;
    }

    public String getScence_scence_two() {
        return scence_scence_two;
    }

    public void setCct_scence_one(String cct_scence_one) {
        this.cct_scence_one = cct_scence_one;
    }

    public void setCct_scence_two(String cct_scence_two) {
        this.cct_scence_two = cct_scence_two;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public void setDevice_new_name(String device_new_name) {
        this.device_new_name = device_new_name;
    }

    public void setDevice_old_name(String device_old_name) {
        this.device_old_name = device_old_name;
    }

    public void setDevice_style(String device_style) {
        this.device_style = device_style;
    }

    public void setHsi_scence_one(String hsi_scence_one) {
        this.hsi_scence_one = hsi_scence_one;
    }

    public void setHsi_scence_two(String hsi_scence_two) {
        this.hsi_scence_two = hsi_scence_two;
    }

    public void setLight_type(int light_type) {
        this.light_type = light_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setScence_scence_one(String scence_scence_one) {
        this.scence_scence_one = scence_scence_one;
    }

    public void setScence_scence_two(String scence_scence_two) {
        this.scence_scence_two = scence_scence_two;
    }

    /**
     * Lists all twelve fields in declaration order, and string values appear in single quotes.
     */
    @Override
    public String toString() {
        return "PageStatusBean{"
                + "device_old_name='" + device_old_name + '\''
                + ", device_new_name='" + device_new_name + '\''
                + ", device_mac='" + device_mac + '\''
                + ", page_type='" + page_type + '\''
                + ", cct_scence_one='" + cct_scence_one + '\''
                + ", cct_scence_two='" + cct_scence_two + '\''
                + ", hsi_scence_one='" + hsi_scence_one + '\''
                + ", hsi_scence_two='" + hsi_scence_two + '\''
                + ", scence_scence_one='" + scence_scence_one + '\''
                + ", scence_scence_two='" + scence_scence_two + '\''
                + ", light_type=" + light_type
                + ", device_style='" + device_style + '\''
                + '}';
    }
}
