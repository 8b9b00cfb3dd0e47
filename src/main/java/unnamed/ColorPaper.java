/*
 * Describes one gel as a DBFlow model row: name, number, brand, hue, saturation, a derived hex
 * colour and an id. The static list is filled once when the class loads. Every entry gets its
 * hexColor from paper(), so hue and saturation alone decide the chip colour. copy replaces a
 * stored row's values with those of a list entry, and the row keeps its id.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A colour paper (gel) kept in the ColorPaper table (ColorPaperAdapter) of ColorPaperDatabase.
 */
public class ColorPaper extends BaseModel {
    /**
     * paper() does not set it, so every list entry has id 0; copy never overwrites it.
     */
    private int id;
    private String name;
    /**
     * The gel number as text, such as "002" or "R4590". Numbers are unique in the list, but names
     * are not: "Rose Pink" appears under two numbers.
     */
    private String number;
    private int hue;
    private int saturation;
    private String brand;
    /**
     * Derived from hue and saturation in paper(); setHue and setSaturation leave it as it was.
     */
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

    // gels: the gel table (ColorUtil.initColorPaperDB writes it to the database), one entry per gel number that
    // ColorUtil.getGELSNumber knows (LEE and ROSCO, the two brands of the gel search screen). Stand-in values: the
    // product's own table is not in the first commit; names and hue/saturation (0-360, 0-100) are written here, the
    // colour chip is the hue/saturation at full value. Rose Pink 002 is the GELSJson default (348, 55).
    public static final java.util.List<ColorPaper> COLOR_PAPER_LIST = new java.util.ArrayList<>();

    static {
        // Runs once, at class initialisation, before COLOR_PAPER_LIST is first read. Entries keep
        // the order in which they are added, with all of one brand first.
        COLOR_PAPER_LIST.add(paper("002", "Rose Pink", "LEE", 348, 55));
        COLOR_PAPER_LIST.add(paper("007", "Pale Yellow", "LEE", 55, 30));
        COLOR_PAPER_LIST.add(paper("036", "Medium Pink", "LEE", 340, 35));
        COLOR_PAPER_LIST.add(paper("088", "Lime Green", "LEE", 75, 60));
        COLOR_PAPER_LIST.add(paper("110", "Middle Rose", "LEE", 335, 30));
        COLOR_PAPER_LIST.add(paper("115", "Peacock Blue", "LEE", 185, 80));
        COLOR_PAPER_LIST.add(paper("117", "Steel Blue", "LEE", 190, 25));
        COLOR_PAPER_LIST.add(paper("128", "Bright Pink", "LEE", 320, 85));
        COLOR_PAPER_LIST.add(paper("131", "Marine Blue", "LEE", 180, 60));
        COLOR_PAPER_LIST.add(paper("148", "Bright Rose", "LEE", 330, 80));
        COLOR_PAPER_LIST.add(paper("241", "Fluorescent 5700 Kelvin", "LEE", 170, 25));
        COLOR_PAPER_LIST.add(paper("243", "Fluorescent 3600 Kelvin", "LEE", 150, 20));
        COLOR_PAPER_LIST.add(paper("500", "Double New Colour Blue", "LEE", 215, 35));
        COLOR_PAPER_LIST.add(paper("701", "Provence", "LEE", 270, 25));
        COLOR_PAPER_LIST.add(paper("703", "Cold Lavender", "LEE", 265, 35));
        COLOR_PAPER_LIST.add(paper("723", "Virgin Blue", "LEE", 215, 50));
        COLOR_PAPER_LIST.add(paper("724", "Ocean Blue", "LEE", 195, 60));
        COLOR_PAPER_LIST.add(paper("729", "Scuba Blue", "LEE", 190, 85));
        COLOR_PAPER_LIST.add(paper("765", "Lee Yellow", "LEE", 50, 75));
        COLOR_PAPER_LIST.add(paper("790", "Moroccan Pink", "LEE", 345, 30));
        COLOR_PAPER_LIST.add(paper("R38", "Light Rose", "ROSCO", 345, 30));
        COLOR_PAPER_LIST.add(paper("R44", "Middle Rose", "ROSCO", 330, 45));
        COLOR_PAPER_LIST.add(paper("R65", "Daylight Blue", "ROSCO", 200, 45));
        COLOR_PAPER_LIST.add(paper("R92", "Turquoise", "ROSCO", 175, 70));
        COLOR_PAPER_LIST.add(paper("R93", "Blue Green", "ROSCO", 170, 80));
        COLOR_PAPER_LIST.add(paper("G152", "Pale Gold", "ROSCO", 40, 35));
        COLOR_PAPER_LIST.add(paper("G220", "White Frost", "ROSCO", 210, 10));
        COLOR_PAPER_LIST.add(paper("G325", "Mauve", "ROSCO", 300, 30));
        COLOR_PAPER_LIST.add(paper("G342", "Rose Pink", "ROSCO", 345, 55));
        COLOR_PAPER_LIST.add(paper("G720", "Durand Blue", "ROSCO", 205, 55));
        COLOR_PAPER_LIST.add(paper("G910", "Just Rite Amber", "ROSCO", 35, 50));
        COLOR_PAPER_LIST.add(paper("G990", "Dark Amber", "ROSCO", 30, 80));
        COLOR_PAPER_LIST.add(paper("E128", "Bright Pink", "ROSCO", 320, 85));
        COLOR_PAPER_LIST.add(paper("E153", "Pale Salmon", "ROSCO", 10, 30));
        COLOR_PAPER_LIST.add(paper("E156", "Chocolate", "ROSCO", 25, 40));
        COLOR_PAPER_LIST.add(paper("E165", "Daylight Blue", "ROSCO", 205, 50));
        COLOR_PAPER_LIST.add(paper("E723", "Virgin Blue", "ROSCO", 215, 50));
        COLOR_PAPER_LIST.add(paper("E724", "Ocean Blue", "ROSCO", 195, 60));
        COLOR_PAPER_LIST.add(paper("R4590", "CalColor 90 Red", "ROSCO", 355, 85));
        COLOR_PAPER_LIST.add(paper("R9406", "Storaro Orange", "ROSCO", 25, 90));
    }

    private static ColorPaper paper(String number, String name, String brand, int hue, int saturation) {
        ColorPaper paper = new ColorPaper();
        paper.number = number;
        paper.name = name;
        paper.brand = brand;
        paper.hue = hue;
        paper.saturation = saturation;
        // HSVToColor gives an opaque colour, so the 0xFFFFFF mask drops alpha and %06X prints six
        // digits. For 002 (348, 55) the hue is in the last sector: red is 255, green is (1 - 0.55)
        // * 255 = 114.75, rounded to 115, and blue is (1 - 0.55 * 0.8) * 255 = 142.8, rounded to
        // 143. That gives #FF738F.
        paper.hexColor = String.format("#%06X", 0xFFFFFF & android.graphics.Color.HSVToColor(new float[]{hue, saturation / 100f, 1f}));
        return paper;
    }

    /** Takes the gel's values from another entry (the id stays). */
    public void copy(ColorPaper other) {
        // Every field except id is replaced, hexColor included, so the chip colour is taken from
        // the other entry as it stands.
        name = other.name;
        number = other.number;
        hue = other.hue;
        saturation = other.saturation;
        brand = other.brand;
        hexColor = other.hexColor;
    }
}
