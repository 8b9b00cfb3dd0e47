package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

/** The saved page states of the motion-control screens (PageStatusEntity rows, by light MAC). */
public class ManualParamRepository {
    /** Drops every saved page state of the light, as when the light is deleted. */
    public static void deletePageStatusByMac(String mac) {
        SQLite.delete(PageStatusEntity.class).where(PageStatusEntity_Table.mac.eq(mac)).execute();
    }
}
