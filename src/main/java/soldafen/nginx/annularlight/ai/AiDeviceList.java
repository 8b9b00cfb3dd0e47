/*
 * A plain holder for the AI assistant's device list. The outer list is typed List<Object> so it
 * can hold AiLight values whose T differs from light to light. Each AiLight carries identity
 * fields, online, switch and battery integers, a ControlParams for capabilities, and the parameter
 * object of its mode.
 */
package soldafen.nginx.annularlight.ai;

import java.util.List;

/**
 * The workspace's lights as the AI assistant's page reads them (get_online_device_list): each light
 * with its current mode's values, its capabilities, and whether it is online and on.
 */
public class AiDeviceList {
    /**
     * Set only by the constructor and has no setter. The list is kept as passed, not copied.
     */
    private List<Object> device_list;

    public AiDeviceList(List<Object> deviceList) {
        this.device_list = deviceList;
    }

    public List<Object> getDevice_list() {
        return device_list;
    }

    /** One light; T is the Ai*Data of the mode it is in. */
    public static class AiLight<T> {
        private String id;
        private String name;
        private String subDeviceName;
        /**
         * online and switchStatus are plain ints, and this class checks no range on them.
         */
        private int online;
        private int switchStatus;
        /**
         * Not range-checked either.
         */
        private int batteryPower;
        /**
         * Null until setLight_param is called.
         */
        private ControlParams light_param;
        /**
         * The only field fixed at construction and without a setter; every other field starts as
         * null or 0.
         */
        private T light_fixture_parameters;

        /**
         * T is fixed per instance, for example AiLight<AiHSIData> for a light in HSI mode.
         */
        public AiLight(T lightFixtureParameters) {
            this.light_fixture_parameters = lightFixtureParameters;
        }

        public T getLight_fixture_parameters() {
            return light_fixture_parameters;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubDeviceName() {
            return subDeviceName;
        }

        public void setSubDeviceName(String subDeviceName) {
            this.subDeviceName = subDeviceName;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }

        public int getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(int batteryPower) {
            this.batteryPower = batteryPower;
        }

        public ControlParams getLight_param() {
            return light_param;
        }

        public void setLight_param(ControlParams light_param) {
            this.light_param = light_param;
        }
    }
}
