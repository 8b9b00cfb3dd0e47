/*
 * Holds one scene as a DBFlow row in the soldafenScene table that can also travel through a
 * Parcel. A scene is identified by sceneId, and also by serverId once it has one. realStatus
 * stores a DataSyncStatus code saying how the local row stands against the server.
 */
package soldafen.nginx.annularlight.db.groupsdb

import android.os.Parcelable
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.db.AppDataBase
import soldafen.nginx.annularlight.db.DataSyncStatus

/**
 * Describe：场景的model
 */
@Parcelize
@Table(
    database = AppDataBase::class,
    name = "soldafenScene"
)
data class SoldafenScene(
    @Column
    var emailName: String,
    @PrimaryKey(autoincrement = true)
    var sceneId: Int,
    @Column
    var sceneName: String,
    @Column
    var deviceNum: Int,
    @Column
    var groupNum: Int,
    @Column
    var realStatus: Int, //本地数据与服务器的同步状态
    @Column
    var serverId: Int,
    @Column
    var sceneType: Int, //场景类型,0：体验场景，1登录之后的场景
) : BaseModel(), Parcelable {

    /**
     * Defaults are sceneId -1, name Demo, status ADD and sceneType 1, so isDemoScene is false.
     */
    constructor() : this("", -1, "Demo", 0, 0, DataSyncStatus.ADD.code, 0, 1)

    /**
     * Starts a new unsynced scene: serverId 0 makes hasSync false, and realStatus is the ADD code.
     */
    constructor(emailName: String, sceneName: String) : this(
        emailName,
        0,
        sceneName,
        0,
        0,
        DataSyncStatus.ADD.code,
        0,
        1
    )

    /**
     * 重写eqauls(),多个对象的恒等值。用于同步数据的时候使用。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoldafenScene) return false

        // A scene with serverId 5 and one with serverId 7 are unequal even when both have sceneId
        // 3.
        if (hasSync()) {
            if (serverId != other.serverId) {
                return false
            }
        }

        return sceneId == other.sceneId
    }

    /**
     * 重写hashCode()，用于同步服务器数据。和equals()相对应
     */
    override fun hashCode(): Int {
        // Hashing only sceneId keeps equal scenes on equal hashes, because equals always requires
        // a matching sceneId.
        var result = sceneId
        return result
    }

    /**
     *  是否是同步过的数据
     */
    fun hasSync(): Boolean = serverId != 0

    /**
     * 是否是体验场景的数据
     */
    val isDemoScene: Boolean get() = sceneType == 0

    /**
     * 重写toString(),返回对象的属性值
     */
    override fun toString(): String {
        return "SoldafenScene(emailName='$emailName', sceneId=$sceneId, sceneName='$sceneName', deviceNum=$deviceNum, groupNum=$groupNum, realStatus=$realStatus, serverId=$serverId, sceneType=$sceneType)"
    }

    override fun describeContents(): Int {
        return 0
    }

}
