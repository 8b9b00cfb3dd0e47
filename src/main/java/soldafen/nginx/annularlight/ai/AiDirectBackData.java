/*
 * Generic envelope pairing a type string and a device id with a payload of type T. The payload
 * type is chosen by the caller, and toString prints all three fields.
 */
package soldafen.nginx.annularlight.ai;

import androidx.annotation.NonNull;

public class AiDirectBackData<T> {
    private String type;
    private String device_id;
    private T light_fixture_parameters;

    public String getType() {
        return type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public T getLight_fixture_parameters() {
        return light_fixture_parameters;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLight_fixture_parameters(T light_fixture_parameters) {
        this.light_fixture_parameters = light_fixture_parameters;
    }

    /**
     * The payload is printed through its own toString; a null payload prints as "null".
     */
    @NonNull
    @Override
    public String toString() {
        return "AiDirectBackData{" +
                "type='" + type + '\'' +
                ", device_id='" + device_id + '\'' +
                ", light_fixture_parameters=" + light_fixture_parameters +
                '}';
    }
}
