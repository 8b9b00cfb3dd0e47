/*
 * Carries one page entry: an id, a name, an integer control type and a ControlParams object. Every
 * field starts at null or 0, and the accessors only get and set, with no defaults or lazy
 * creation.
 */
package soldafen.nginx.annularlight.ai;

public class AiCurrentPage {
    private ControlParams controlParams;
    private int controlType;
    private String id;
    private String name;

    /**
     * Can return null, because nothing creates a ControlParams on demand here.
     */
    public ControlParams getControlParams() {
        return controlParams;
    }

    public int getControlType() {
        return controlType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setControlParams(ControlParams controlParams) {
        this.controlParams = controlParams;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
