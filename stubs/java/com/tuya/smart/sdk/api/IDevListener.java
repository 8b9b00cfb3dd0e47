// Stand-in for Tuya's home SDK (not served by any registry), a plain stand-in for Tuya's cloud, a server that commands the Wi-Fi lights: there is none here, so it lists no light and relays no command.
package com.tuya.smart.sdk.api;

/** What the cloud reports of a light. */
public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
