/*
 * Plain holder for three strings, a device type, an email name and a PDF URL, that all start null;
 * the setters store values without any checks.
 */
package soldafen.nginx.annularlight.entity;

public class ProductDoc {
    private String DeviceType;
    private String emailName;
    private String ProductDocPDFUrl;

    public String getDeviceType() {
        return DeviceType;
    }

    public String getEmailName() {
        return emailName;
    }

    public String getProductDocPDFUrl() {
        return ProductDocPDFUrl;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public void setProductDocPDFUrl(String productDocPDFUrl) {
        ProductDocPDFUrl = productDocPDFUrl;
    }
}
