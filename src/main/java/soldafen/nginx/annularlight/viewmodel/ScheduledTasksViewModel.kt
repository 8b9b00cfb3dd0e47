/*
 * Turns the bound ScheduledTasksBean into display strings for one light's timer. setShowInfo()
 * reads the bean, decides whether a task exists, and fills timeStr, amPmStr and subtitleStr either
 * from a clock time with its repeat mode or from a countdown in seconds. mContext must be assigned
 * before calling it, and the bean must be set, since every read uses !!.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import unnamed.DataModel
import unnamed.TimeFormatUtil

class ScheduledTasksViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    lateinit var mContext: Context

    var currentMac = ""

    var scheduledTasksBean: ObservableField<ScheduledTasksBean> = ObservableField()

    var isHaveTask: ObservableField<Boolean> = ObservableField(false)

    var timeStr: ObservableField<String> = ObservableField("")
    var amPmStr: ObservableField<String> = ObservableField("")

    var subtitleStr: ObservableField<String> = ObservableField("")

    fun setShowInfo() {
        scheduledTasksBean?.let {
            // A zero actionTimestamp means no task, in which case the display strings keep their
            // previous values.
            isHaveTask.set(it.get()!!.actionTimestamp != 0L)

            if (isHaveTask.get()!!) {
                if (scheduledTasksBean.get()!!.type == 1) {//时间定时
                    timeStr.set(scheduledTasksBean.get()!!.time)
                    // The first two characters of time are taken as the hour, so time must start
                    // with two digits.
                    var hourStr = timeStr.get()!!.substring(0, 2)
                    var hour = hourStr.toInt()
                    if (scheduledTasksBean.get()!!.hourlySystem == 0) {//12小时
                        if (scheduledTasksBean.get()!!.amPm == 0) {//AM
                            amPmStr.set("AM")
                            if (hour == 0) {
                                hour = 12
                            }
                        } else {//PM
                            amPmStr.set("PM")
                            if (hour > 12) {
                                hour -= 12
                            }
                        }
                        // Re-pads the hour to two digits and keeps the rest of time, e.g. AM 00:45
                        // becomes 12:45 and PM 15:30 becomes 03:30.
                        timeStr.set((if (hour < 10) "0" else "") + hour + timeStr.get()!!.substring(2))
                    } else {//24小时
                        amPmStr.set("")
                    }

                    subtitleStr.set(when (scheduledTasksBean.get()!!.repeat) {
                        1 -> mContext.getString(R.string.every_day)
                        2 -> TimeFormatUtil.getWeekdayByDateStr(mContext, scheduledTasksBean.get()!!.date)
                        else -> TimeFormatUtil.getShowDateByLanguage(scheduledTasksBean.get()!!.date)
                    })
                } else {//倒计时
                    val countdown = scheduledTasksBean.get()!!.countdown
                    val second = countdown % 60
                    // Example: 3725 seconds gives hour 1, minute 2 (125 / 60) and second 5.
                    val hour = countdown / 3600
                    val minute = countdown % 3600L / 60L
                    subtitleStr.set(mContext.getString(R.string.count_down_s,
                            String.format("%d", hour),
                            String.format("%d", minute),
                            String.format("%d", second)))
                }
            }
        }
    }
}
