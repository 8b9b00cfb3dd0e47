// Stand-in for the app's cloud server: the release area (bluetoothlight/...): newest app and firmware, their files, device MAC uploads.
package soldafen.nginx.annularlight.cloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import soldafen.nginx.annularlight.cloud.CloudServer.Call;
import soldafen.nginx.annularlight.cloud.CloudServer.Reply;

/**
 * Paths: v1/home/system/getAppVersion (osType, versionCode), v1/home/devices/getFirmwareInfo
 * (projectName, updateType), .../file/NAME (a release's file), web/devices/uploadMac. Replies in the
 * shape AppUpdateObject / FirmwareJsonObject / MacResponse read: resultStatus, errorCode,
 * errorMessage, resultData. A test or the start sets the newest versions with setApp / setFirmware.
 */
public final class ReleaseArea implements CloudServer.Area {
    /**
     * Holds the newest app for each upper-cased OS type and the newest firmware for each project
     * and update type, each set call replacing the last. Their files go into one map under
     * generated names. handle serves any path containing /file/ from that map by its last segment
     * and otherwise dispatches on that segment. It prefixes the caller's base URL to downloadUrl
     * on a copy, so the stored release keeps its relative path.
     */
    private final Map<String, Object> apps = new HashMap<>();
    private final Map<String, Object> firmwares = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> macs = new ArrayList<>();

    /** The newest app for an OS ("ANDROID"), with its change log and package. */
    public synchronized void setApp(String osType, String versionCode, String updateLog, byte[] apk) {
        setApp(osType, versionCode, updateLog, apk, "");
    }

    /** The same, with the release's menu flag (sellitemmenu: the app's force-update flag text asks it to offer the update). */
    public synchronized void setApp(String osType, String versionCode, String updateLog, byte[] apk, String sellitemmenu) {
        String name = "app-" + versionCode + ".apk";
        files.put(name, apk);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("versionId", apps.size() + 1);
        app.put("osType", osType);
        app.put("appName", "annularlight");
        app.put("versionCode", versionCode);
        app.put("updateLog", updateLog);
        app.put("downloadUrl", "/bluetoothlight/app/v1/home/system/file/" + name);
        app.put("packageSize", String.valueOf(apk.length));
        app.put("maintenanceStatus", false);
        app.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        app.put("sellitemmenu", sellitemmenu);
        apps.put(osType.toUpperCase(), app);
    }

    /** The newest firmware of a product for one update way (DFU or OTA). */
    public synchronized void setFirmware(String projectName, String updateType, String versionCode, boolean force, byte[] image) {
        String name = projectName.replaceAll("[^A-Za-z0-9.-]", "_") + "-" + updateType + "-" + versionCode + ".zip";
        files.put(name, image);
        Map<String, Object> firmware = new LinkedHashMap<>();
        firmware.put("versionCode", versionCode);
        firmware.put("packageSize", image.length);
        firmware.put("downloadUrl", "/bluetoothlight/app/v1/home/devices/file/" + name);
        firmware.put("updateType", updateType);
        firmware.put("packageName", projectName);
        firmware.put("forceUpdateString", force ? "1" : "0");
        firmwares.put(projectName + "\n" + updateType, firmware);
    }

    /** The MAC lists devices have uploaded. */
    public synchronized List<String> uploadedMacs() {
        return new ArrayList<>(macs);
    }

    @Override
    public synchronized Reply handle(Call call) {
        String path = call.rest;
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/file/")) {
            byte[] file = files.get(last);
            return file == null ? Reply.notFound() : Reply.bytes("application/octet-stream", file);
        }
        switch (last) {
            case "getAppVersion": {
                Object app = apps.get(call.param("osType").toUpperCase());
                return Reply.json(app == null ? release(false, "404", "no app for " + call.param("osType"), null)
                        : release(true, "", "", absolute(call, app)));
            }
            case "getFirmwareInfo": {
                Object firmware = firmwares.get(call.param("projectName") + "\n" + call.param("updateType"));
                return Reply.json(firmware == null ? release(false, "404", "no firmware for " + call.param("projectName"), null)
                        : release(true, "", "", absolute(call, firmware)));
            }
            case "uploadMac": {
                String body = new String(call.body, java.nio.charset.StandardCharsets.UTF_8);
                JsonElement list = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject().get("deviceList") : null;
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    return Reply.json(release(false, "405", "deviceList empty", ""));
                }
                macs.add(list.toString());
                return Reply.json(release(true, "", "", String.valueOf(list.getAsJsonArray().size())));
            }
            default:
                return Reply.notFound();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object absolute(Call call, Object release) {
        Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) release);
        copy.put("downloadUrl", call.baseUrl + copy.get("downloadUrl"));
        return copy;
    }

    private static Map<String, Object> release(boolean ok, String errorCode, String errorMessage, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("resultStatus", ok);
        map.put("errorCode", errorCode);
        map.put("errorMessage", errorMessage);
        map.put("resultData", data);
        return map;
    }
}
