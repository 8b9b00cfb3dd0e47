/*
 * Builds default names for new realtime, timelapse and shooting-history favourites by passing a
 * localized base string to LightDataHelper.getEffectUsefulName. It also rebuilds the saved
 * favourites for a track length. Each list method picks an effect type from the track, fetches the
 * stored effects of that type, and parses each one's JSON string with Gson. It then combines the
 * parsed values with the effect's name, device MACs and time into a parameter object. The list
 * keeps the order that getAllEffects returns.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;
import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;

/**
 * Names for the motion accessories' new favourites (free among the account's effects, as
 * LightDataHelper names the lights' favourites) and the slider's favourites of one track size.
 */
public class RealtimeNames {

    public static String getRealtimeUsefulName() {
        return LightDataHelper.getEffectUsefulName(StringUtils.getString(R.string.live_lapse));
    }

    public static String getTimelapseUsefulName() {
        return LightDataHelper.getEffectUsefulName(StringUtils.getString(R.string.intervalometer));
    }

    public static String getTimelapseShootingHistoryUsefulName() {
        return LightDataHelper.getEffectUsefulName(StringUtils.getString(R.string.shooting_history_name));
    }

    /**
     * The realtime favourites saved on a track of this size, newest first: the account's effects of
     * the type the realtime page saves them under (12 for the 120 cm track, 10 for 100 cm, 8 for
     * the others).
     */
    public static List<RealtimeParam> getRealtimeParamCollectionByTrack(ERTrack track) {
        List<RealtimeParam> params = new ArrayList<>();
        // A null track matches neither comparison and falls to the last type, the same as any
        // other length.
        for (UserLightEffect effect : LightDataHelper.getAllEffects(track == ERTrack.LENGTH_120 ? 12 : track == ERTrack.LENGTH_100 ? 10 : 8)) {
            // Each stored string must parse as a RealtimeJson. The name, MACs and time come from
            // the effect row, not from the JSON.
            RealtimeJson json = GsonUtils.fromJson(effect.getEffectString(), RealtimeJson.class);
            params.add(json.toParam(effect.getCollectName(), effect.getDevicesMac(), effect.getDataTime()));
        }
        return params;
    }

    /** The timelapse favourites saved on a track of this size, newest first (types 13, 11 and 9, as the timelapse page saves them). */
    public static List<TimelapseParam> getTimelapseParamCollectionByTrack(ERTrack track) {
        List<TimelapseParam> params = new ArrayList<>();
        // Same track choice as the realtime list, one type higher for each length, so the two
        // kinds of favourites never share a type.
        for (UserLightEffect effect : LightDataHelper.getAllEffects(track == ERTrack.LENGTH_120 ? 13 : track == ERTrack.LENGTH_100 ? 11 : 9)) {
            TimelapseJson json = GsonUtils.fromJson(effect.getEffectString(), TimelapseJson.class);
            params.add(json.toParam(effect.getCollectName(), effect.getDevicesMac(), effect.getDataTime()));
        }
        return params;
    }
}
