/*
 * Holds the manual-mode settings of an annular light and turns UI actions into commands sent
 * through AnnularLightCommandCodec. Each sender reads the parent's pageStatus: with
 * openBatchControl on it sends to every device from getDeviceList, otherwise only to App's
 * mDevice. parentViewModel must be set before any sender runs, or the !! calls throw. Direction 0
 * means left and 1 means right, and the command is swapped when forwardDirection is false.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import unnamed.AnnularLightCommandCodec
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel

class GMManualViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    var parentViewModel: GMMainViewModel? = null
    /**
     * Must be true, along with a non-null mDevice, before setSpeed, syncData, turnLeft or
     * turnRight send anything.
     */
    var needSend = false

    /**
     * syncData replaces this bean outright, while the other methods change its fields in place.
     */
    var mGM16ManualBean = GM16ManualBean()

    //工作模式（0固定,1流动）
    var isConstantMode = ObservableField(true)


    fun setSpeed(speed: Int) {

        // The speed is stored even when nothing is sent, so a later sync carries it.
        mGM16ManualBean.speed = speed
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl)
                for (device in parentViewModel!!.pageStatus!!.getDeviceList())
                    AnnularLightCommandCodec.setManualSpeed(speed, device)
            else
                AnnularLightCommandCodec.setManualSpeed(speed, App.getInstance().mDevice)

        }

    }


    fun syncData(bean: GM16ManualBean) {
        mGM16ManualBean = bean
        // The copy keeps the direction swap out of the stored bean, which stays in the user's
        // terms.
        val tempBan = bean.copy()
        if (canSend()) {
            LogUtils.e(parentViewModel!!.pageStatus!!)
            if (!parentViewModel!!.pageStatus!!.forwardDirection) {
                // Swaps 0 and 1: direction 0 becomes 1, and 1 becomes (1+1)%2 = 0.
                tempBan.direction = (bean.direction + 1) % 2
            }
            LogUtils.e(mGM16ManualBean, tempBan)
            if (parentViewModel!!.pageStatus!!.openBatchControl)
                for (device in parentViewModel!!.pageStatus!!.getDeviceList())
                    AnnularLightCommandCodec.syncManual(tempBan, device)
            else
                AnnularLightCommandCodec.syncManual(tempBan, App.getInstance().mDevice)

        }
    }


    fun turnLeft(run: Boolean) {
        if (canSend()) {
            // The stored direction stays 0 whichever command goes out below.
            mGM16ManualBean.direction = 0
            // This is true only when forwardDirection is false, which makes the left button send
            // setManualRight.
            val forward = !parentViewModel!!.pageStatus!!.forwardDirection
            mGM16ManualBean.running = run
            if (parentViewModel!!.pageStatus!!.openBatchControl)
                for (device in parentViewModel!!.pageStatus!!.getDeviceList())
                    if (!forward)
                        AnnularLightCommandCodec.setManualLeft(run, device)
                    else {
                        AnnularLightCommandCodec.setManualRight(run, device)
                    }
            else {
                if (!forward)
                    AnnularLightCommandCodec.setManualLeft(run, App.getInstance().mDevice)
                else {
                    AnnularLightCommandCodec.setManualRight(run, App.getInstance().mDevice)
                }
            }

        }

    }


    fun turnRight(run: Boolean) {
        if (canSend()) {
            mGM16ManualBean.direction = 1
            // With forwardDirection false the right button sends setManualLeft, matching the swap
            // in syncData.
            val forward = parentViewModel!!.pageStatus!!.forwardDirection
            mGM16ManualBean.running = run
            if (parentViewModel!!.pageStatus!!.openBatchControl)
                for (device in parentViewModel!!.pageStatus!!.getDeviceList())
                    if (forward)
                        AnnularLightCommandCodec.setManualRight(run, device)
                    else {
                        AnnularLightCommandCodec.setManualLeft(run, device)
                    }
            else {
                if (forward)
                    AnnularLightCommandCodec.setManualRight(run, App.getInstance().mDevice)
                else {
                    AnnularLightCommandCodec.setManualLeft(run, App.getInstance().mDevice)
                }
            }
        }
    }


    private fun canSend(): Boolean {
        return App.getInstance().mDevice != null && needSend
    }

    //切换固定/流动工作模式
    var onChangeRunMode: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // Toggles between constant mode, stored as mode 0, and flowing mode, stored as mode 1.
        if (isConstantMode.get()!!) {
            isConstantMode.set(false)
            mGM16ManualBean.mode = 1
        } else {
            isConstantMode.set(true)
            mGM16ManualBean.mode = 0
        }
        // This command does not call canSend, so it sends even when needSend is false.
        if (parentViewModel!!.pageStatus!!.openBatchControl)
            for (device in parentViewModel!!.pageStatus!!.getDeviceList())
                AnnularLightCommandCodec.setManualRunningMode(mGM16ManualBean.mode, device)
        else
            AnnularLightCommandCodec.setManualRunningMode(mGM16ManualBean.mode, App.getInstance().mDevice)
    })

}
