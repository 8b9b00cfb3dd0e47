/*
 * Serializable holder of three int values for a product list entry, read and replaced through
 * plain getters and setters.
 */
package soldafen.nginx.annularlight.ui.view;

import java.io.Serializable;

public class ProductListBean implements Serializable {
    private int imgUrl;
    private int proName;
    private int effectType;

    /**
     * Arguments come in the order proName, imgUrl, effectType, which differs from the field order,
     * so callers must pass the name value first.
     */
    public ProductListBean(int proName, int imgUrl, int effectType) {
        this.proName = proName;
        this.imgUrl = imgUrl;
        this.effectType = effectType;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public int getProName() {
        return proName;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProName(int proName) {
        this.proName = proName;
    }
}
