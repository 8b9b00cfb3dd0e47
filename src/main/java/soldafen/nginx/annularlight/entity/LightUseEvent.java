/*
 * Bundles one light use as an id, a type string, an effect string and a collect flag, with an
 * optional RespLightEffectDetail attached. The object is built whole through a constructor and can
 * be changed later through the setters.
 */
package soldafen.nginx.annularlight.entity;

public class LightUseEvent {



    /**
     * These four fields are package-private, so classes in this package can read or write them
     * without the accessors.
     */
    int lightId;
    String lightType;
    String lightEffect;
    boolean isCollect;

    public String getLightEffect() {
        return lightEffect;
    }

    public RespLightEffectDetail getLightEffectDetail() {
        return lightEffectDetail;
    }

    public int getLightId() {
        return lightId;
    }

    public String getLightType() {
        return lightType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Writes the isCollect field; the bean accessor pair is isCollect and setCollect.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public void setLightEffectDetail(RespLightEffectDetail lightEffectDetail) {
        this.lightEffectDetail = lightEffectDetail;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    private RespLightEffectDetail lightEffectDetail;
    /**
     * Leaves lightEffectDetail null, so callers of getLightEffectDetail must handle null.
     */
    public LightUseEvent(int lightId, String lightType, String lightEffect, boolean isCollect) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
    }

    public LightUseEvent(int lightId, String lightType, String lightEffect, boolean isCollect, RespLightEffectDetail lightEffectDetail) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
        this.lightEffectDetail = lightEffectDetail;
    }
}
