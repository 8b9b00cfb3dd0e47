/*
 * Pairs one factory-test device with a success flag. Both values come in through the constructor
 * and can be replaced later through setters.
 */
package soldafen.nginx.annularlight.entity;

public class FactoryBean {

    private FactoryTestDeviceBean factoryDeviceBean;
    private boolean isSuccess;

    public FactoryBean(FactoryTestDeviceBean factoryDeviceBean, boolean isSuccess) {
        this.factoryDeviceBean = factoryDeviceBean;
        this.isSuccess = isSuccess;
    }

    public FactoryTestDeviceBean getFactoryDeviceBean() {
        return factoryDeviceBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFactoryDeviceBean(FactoryTestDeviceBean factoryDeviceBean) {
        this.factoryDeviceBean = factoryDeviceBean;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Nests the device's own toString, so the output shows its MAC, signal strength, name and
     * type, or "null" when no device is set.
     */
    @Override
    public String toString() {
        return "FactoryBean{" +
                "factoryDeviceBean=" + factoryDeviceBean +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
