// Stand-in for Tuya's home SDK (not served by any registry), a plain stand-in for Tuya's cloud, a server that commands the Wi-Fi lights: there is none here, so it lists no light and relays no command.
package com.tuya.smart.sdk.api;

/** The answer to a command. */
public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
