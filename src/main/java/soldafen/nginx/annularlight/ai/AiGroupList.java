/*
 * A holder for the AI assistant's group list, built like AiDeviceList: the outer List<Object>
 * holds AiGroup values whose T varies by mode. Each AiGroup has an id, a name, capabilities as
 * ControlParams, its member lights as AiGroupDevice entries, and the mode's parameter object.
 * AiGroupDevice repeats AiLight's identity and status fields but has no parameters.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * The workspace's groups as the AI assistant's page reads them (get_group_list): each group with
 * its current mode's values, its capabilities and its lights.
 */
public class AiGroupList {
    /**
     * Set only by the constructor and kept as passed.
     */
    private List<Object> group_list;

    public AiGroupList(List<Object> groupList) {
        this.group_list = groupList;
    }

    public List<Object> getGroup_list() {
        return group_list;
    }

    /** One group; T is the Ai*Data of the mode it is in. */
    public static class AiGroup<T> {
        private String id;
        private String name;
        private ControlParams light_param;
        /**
         * Unlike the other fields, this starts as an empty list, so getDeviceList returns non-null
         * unless setDeviceList is given null.
         */
        private List<AiGroupDevice> deviceList = new ArrayList<>();
        /**
         * Fixed at construction, with no setter.
         */
        private T light_fixture_parameters;

        public AiGroup(T lightFixtureParameters) {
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

        public ControlParams getLight_param() {
            return light_param;
        }

        public void setLight_param(ControlParams light_param) {
            this.light_param = light_param;
        }

        public List<AiGroupDevice> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<AiGroupDevice> deviceList) {
            // Replaces the reference; nothing from the old list is carried over.
            this.deviceList = deviceList;
        }
    }

    /** A light of a group. */
    public static class AiGroupDevice {
        /**
         * There is no constructor, so every field starts as null or 0 until it is set.
         */
        private String id;
        private String name;
        private String subDeviceName;
        /**
         * Plain ints with no range checks, as in AiLight.
         */
        private int online;
        private int switchStatus;
        private int batteryPower;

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
    }
}
