/*
 * Reads and deletes the per-light rows that restore each page, using DBFlow's SQLite builder.
 * Every query is keyed by the light's MAC and runs at once on the calling thread. Each getter
 * returns the first row that querySingle finds, or null when the light has none. getERTrack maps a
 * measured length onto an ERTrack band by scanning the enum in declaration order.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.ManualParam_Table;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

/** The saved page states of the motion-control screens (PageStatusEntity rows, by light MAC). */
public class ManualParamRepository {
    /** Drops every saved page state of the light, as when the light is deleted. */
    public static void deletePageStatusByMac(String mac) {
        SQLite.delete(PageStatusEntity.class).where(PageStatusEntity_Table.mac.eq(mac)).execute();
    }

    /** The slider's last page (ERInfo's page status row of the light), or null before the first visit. */
    public static PageStatus getPageStatus(String mac) {
        return SQLite.select().from(PageStatus.class).where(PageStatusAdapter.deviceMacProperty.eq(mac)).querySingle();
    }

    /** The manual page's last values for the light (one row a light). */
    public static ManualParam getLastManualParam(String mac) {
        // Filters on the MAC alone, so it relies on the table holding at most one row per light.
        // The realtime and timelapse lookups below also need isPageStatus, because their tables
        // keep rows for the same light that are not page states.
        return SQLite.select().from(ManualParam.class).where(ManualParam_Table.deviceMac.eq(mac)).querySingle();
    }

    /** The realtime page's last values for the light: its page-state row, not a favourite. */
    public static RealtimeParam getLastRealtimeParam(String mac) {
        return SQLite.select().from(RealtimeParam.class).where(RealtimeParam_Table.deviceMac.eq(mac))
                .and(RealtimeParam_Table.isPageStatus.eq(true)).querySingle();
    }

    /** The timelapse page's last values for the light: its page-state row, not a favourite. */
    public static TimelapseParam getLastTimelapseParam(String mac) {
        return SQLite.select().from(TimelapseParam.class).where(TimelapseParam_Table.deviceMac.eq(mac))
                .and(TimelapseParam_Table.isPageStatus.eq(true)).querySingle();
    }

    /**
     * The track whose length range holds the length the slider measured between its end points; an
     * unmeasured track counts as the 80 cm one, as the rows saved before tracks had a size do.
     */
    public static ERTrack getERTrack(ABParam autoParam) {
        if (autoParam != null) {
            for (ERTrack track : ERTrack.values()) {
                // Bands are half-open: min is inclusive and max is exclusive, so a length exactly
                // at a band's max is not in that band. The first band in enum order that holds the
                // length wins.
                if (autoParam.getLength() >= track.getMinLength() && autoParam.getLength() < track.getMaxLength()) {
                    return track;
                }
            }
        }
        // Reached both for a null param and for a length that no band holds.
        return ERTrack.LENGTH_80;
    }
}
