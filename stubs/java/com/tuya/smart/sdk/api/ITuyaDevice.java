// Stand-in for Tuya's home SDK (not served by any registry), a plain stand-in for Tuya's cloud, a server that commands the Wi-Fi lights: there is none here, so it lists no light and relays no command.
package com.tuya.smart.sdk.api;

/** One Wi-Fi light, commanded through the cloud by data points (a JSON object of point number to value). */
public interface ITuyaDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void onDestroy();
}
