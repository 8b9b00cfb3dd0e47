package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 通过时间 或者 倒计时 来执行开关灯的定时任务
 */
@Parcelize
data class ScheduledTasksBean(
    var dateTime: String,//dateTime字段是用来在列表中显示的，不能用来做计算时间的判断

    var date: String,//日期

    var time: String,//时 + 分

    var hourlySystem: Int,//时间计数制，0：12小时 1：24小时

    var amPm: Int,//上下午，0：上午 1：下午

    var type: Int,//两种类型 1：到设定时间执行 2：倒计时

    var repeat: Int,//重复类型，1：每天   2：每周   0：自定义

    var actionTimestamp: Long,//设置的时间 + 秒数 转时间戳 来方便我们进行判断

    var setTimestamp: Long,//设置的时间不带秒数

    var countdown: Long = -1,//倒计时模式时有用，-1表示时间模式

    var action: Int,//切灯动作，0：关灯 1：开灯

) : Parcelable {
    /**
     * The 12-hour AM and PM codes, 0 and 1, are the values stored in amPm.
     */
    companion object {
        const val SYSTEM_12_AM = 0
        const val SYSTEM_12_PM = 1

        /**
         * These are the values stored in hourlySystem.
         */
        const val HOURLY_SYSTEM_12 = 0
        const val HOURLY_SYSTEM_24 = 1

        /**
         * Schedule type codes start at 1, not 0.
         */
        const val SCHEDULE_TYPE_TIME = 1
        const val SCHEDULE_TYPE_COUNT_DOWN = 2

        /**
         * The custom repeat type is 0, which is also the default value of an Int.
         */
        const val REPEAT_TYPE_CUSTOM = 0
        const val REPEAT_TYPE_DAY = 1
        const val REPEAT_TYPE_WEEK = 2
    }
}
