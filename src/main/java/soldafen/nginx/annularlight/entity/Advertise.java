/*
 * Holds one advertisement record, with an id, two image URL strings and an added time, through
 * plain getters and setters.
 */
package soldafen.nginx.annularlight.entity;

public class Advertise {

    private int id;
    private String imageDetailUrl;
    private String imageUrl;
    /**
     * Kept as text; this class does not parse or format it.
     */
    private String addTime;


    public String getAddTime() {
        return addTime;
    }

    public int getId() {
        return id;
    }

    public String getImageDetailUrl() {
        return imageDetailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageDetailUrl(String imageDetailUrl) {
        this.imageDetailUrl = imageDetailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
