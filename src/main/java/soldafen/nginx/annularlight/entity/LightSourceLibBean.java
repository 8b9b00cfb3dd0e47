/*
 * Describes one light-source library entry by a name, an int res, an int selRes and an optional
 * type string. It has plain getters and setters and a toString that prints all four.
 */
package soldafen.nginx.annularlight.entity;

public class LightSourceLibBean {


    private String name;
    private int res;
    private int selRes;
    private String type;


    /**
     * Leaves type null, so toString then prints type='null'.
     */
    public LightSourceLibBean(String name, int res, int selRes) {
        this.name = name;
        this.res = res;
        this.selRes = selRes;
    }

    /**
     * Takes type first, ahead of name, unlike the other two constructors.
     */
    public LightSourceLibBean(String type, String name, int res, int selRes) {
        this.type = type;
        this.name = name;
        this.res = res;
        this.selRes = selRes;
    }

    /**
     * Leaves type null and selRes 0, so callers that need a selRes value must use another
     * constructor or call setSelRes.
     */
    public LightSourceLibBean(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return this.name;
    }

    public int getRes() {
        return this.res;
    }

    public int getSelRes() {
        return this.selRes;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSelRes(int selRes) {
        this.selRes = selRes;
    }

    public void setType(String type) {
        this.type = type;
    }



    @Override
    public String toString() {
        return "LightSourceLibBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", res=" + res +
                ", selRes=" + selRes +
                '}';
    }
}
