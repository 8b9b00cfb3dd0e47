/*
 * Called on a request body before it is sent. It writes the two values from the App instance,
 * replacing any properties already stored under those names.
 */
package unnamed;

import com.google.gson.JsonObject;

import soldafen.nginx.annularlight.App;

/**
 * Fields every JSON request carries: the account token and this install's client id.
 */
public class CommonParams {

    public static void addCommonParam(JsonObject jsonObject) {
        jsonObject.addProperty("AccessToken", App.getInstance().getToken());
        jsonObject.addProperty("ClientId", App.getInstance().getClientId());
    }
}
