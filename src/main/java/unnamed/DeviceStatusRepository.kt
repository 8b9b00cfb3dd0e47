/*
 * Runs DBFlow queries over PageStatusEntity rows keyed by device MAC.
 */
package unnamed

import com.raizlabs.android.dbflow.sql.language.SQLite

object DeviceStatusRepository {

    /**
     * Deletes every row with this MAC, whatever its type.
     */
    fun deleteByMac(mac: String) {
        SQLite.delete(PageStatusEntity::class.java)
            .where(PageStatusEntity_Table.mac.eq(mac))
            .executeUpdateDelete()
    }

    /**
     * Returns a row only when its type is 0, and null when none matches.
     */
    fun getDevicePageStatus(mac: String): PageStatusEntity? {
        return SQLite.select().from(PageStatusEntity::class.java)
            .where(PageStatusEntity_Table.mac.eq(mac))
            .and(PageStatusEntity_Table.type.eq(0))
            .querySingle()
    }

}
