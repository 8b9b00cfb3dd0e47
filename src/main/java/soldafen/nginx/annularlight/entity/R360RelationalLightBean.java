/*
 * Holds a LightDevice2 together with a mutable selection flag, so a list of devices can carry
 * per-item checked state; both fields are set by the constructor and can be replaced later through
 * the setters, with no checks.
 */
package soldafen.nginx.annularlight.entity;

import unnamed.LightDevice2;

public class R360RelationalLightBean {
    private LightDevice2 soldafenDevice;
    private boolean isSelected;


    public R360RelationalLightBean(LightDevice2 soldafenDevice, boolean isSelected) {
        this.soldafenDevice = soldafenDevice;
        this.isSelected = isSelected;
    }

    public LightDevice2 getSoldafenDevice() {
        return soldafenDevice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSoldafenDevice(LightDevice2 soldafenDevice) {
        this.soldafenDevice = soldafenDevice;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
