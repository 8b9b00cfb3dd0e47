package unnamed;

import com.blankj.utilcode.util.StringUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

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

    /** The realtime favourites (not the page's own state) saved on a track of this size, newest first. */
    public static List<RealtimeParam> getRealtimeParamCollectionByTrack(ERTrack track) {
        return SQLite.select().from(RealtimeParam.class)
                .where(RealtimeParam_Table.isPageStatus.eq(false))
                .and(RealtimeParam_Table.trackTagCode.eq(track.getTagCode()))
                .orderBy(RealtimeParam_Table.createTimestamp, false).queryList();
    }

    /** The timelapse favourites (not the page's own state) saved on a track of this size, newest first. */
    public static List<TimelapseParam> getTimelapseParamCollectionByTrack(ERTrack track) {
        return SQLite.select().from(TimelapseParam.class)
                .where(TimelapseParam_Table.isPageStatus.eq(false))
                .and(TimelapseParam_Table.trackTagCode.eq(track.getTagCode()))
                .orderBy(TimelapseParam_Table.createTimestamp, false).queryList();
    }
}
