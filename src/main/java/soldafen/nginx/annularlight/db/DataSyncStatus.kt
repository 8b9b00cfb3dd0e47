package soldafen.nginx.annularlight.db

/**
 * 场景数据同步状态
 */
enum class DataSyncStatus(val code: Int) {
    /**
     * The code is an integer value, and SoldafenScene stores it in realStatus, so renumbering
     * changes what stored rows mean.
     */
    ADD(0),//新增
    NORMAL(1),//同步
    EDIT(2),//修改
    DELETED(3)//删除
}
