/*
 * Holds the form state for editing one light's scheduled task and listens for the device's reply
 * to it. read() subscribes to notifications on the app's current device; each notification whose
 * first two bytes match the expected values and whose embedded mac equals currentMac posts success
 * or failure to setTaskResult. currentMac must therefore be set before replies arrive.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.DataModel
import com.blankj.utilcode.util.ConvertUtils
import unnamed.SingleLiveEvent

class ScheduledTasksSettingViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    var scheduledTasksBean: ScheduledTasksBean? = null

    var currentMac = ""

    var isActionOpen: ObservableField<Boolean> = ObservableField(false)

    var mType = ObservableField(1)//1为时间定时，2为倒计时定时

    var mRepeatType = ObservableField(0)//0为单次，1为每天，2为每周

    var mHourlySystem = ObservableField(1)//1:24小时制，0：12小时制

    var mAmPm = ObservableField(0)//0:AM，1:PM

    /**
     * Posts true when the reply's status byte is 1, false for any other value.
     */
    var setTaskResult = SingleLiveEvent<Boolean>()

    /**
     * Each call registers a new notify callback; subscription success and failure are ignored, so
     * nothing reports a failed subscribe.
     */
    fun read() {
        BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {

                    }

                    override fun onNotifyFailure(exception: BleException) {

                    }

                    override fun onCharacteristicChanged(data: ByteArray) {
                        LogUtils.e("onCharacteristicChanged:--->ScheduledTasksSetting" + ConvertUtils.bytes2HexString(data))
                        if (data[0].toInt() == 120 && data[1].toInt() == 28 && data.size >= 11) {//定时通知
                            // Copies bytes 3 through 8 into the six-byte mac passed to
                            // getMacString.
                            val macBytes = ByteArray(6, { i -> data[i + 3] })
                            val mac = BleDeviceControl.getInstance().getMacString(macBytes)
                            if (mac == currentMac) {
                                //是当前设置定时的灯
                                setTaskResult.value = data[9].toInt() == 1
                            }
                        }
                    }
                })

    }

}
