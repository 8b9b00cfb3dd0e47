package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A colour paper (gel) kept in the ColorPaper table (ColorPaperAdapter) of ColorPaperDatabase.
 */
public class ColorPaper extends BaseModel {
    private int id;
    private String name;
    private String number;
    private int hue;
    private int saturation;
    private String brand;
    private String hexColor;

    public ColorPaper() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

}
