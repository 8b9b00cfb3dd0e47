/*
 * Holds the realtime control state of an annular light (run mode, run state, angle, loop count,
 * run time, direction) in one GM16RealtimeBean and pushes each change to BLE devices through
 * AnnularLightCommandCodec. Every action first updates the bean or UI state, then sends only if
 * canSend() passes. When the parent's page status has batch control on, the command goes to each
 * device in its device list; otherwise it goes to App's single mDevice. parentViewModel and its
 * pageStatus are dereferenced with !! on every send path, so both must be set before needSend is
 * enabled. UI changes are reported through the SingleLiveEvent fields.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import unnamed.AnnularLightCommandCodec
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import unnamed.SingleLiveEvent

class GMRealtimeViewModel(application: Application) :
    BaseViewModel<DataModel>(application) {

    /**
     * Supplies pageStatus, whose openBatchControl flag, device list and forwardDirection setting
     * decide where commands go and how direction is encoded; must be non-null whenever canSend()
     * returns true.
     */
    var parentViewModel: GMMainViewModel? = null

    /**
     * Together with App's mDevice this gates every outgoing command; while false, only local state
     * and events change.
     */
    var needSend: Boolean = false

    // 实时模式直接对应设备状态
    var mGM16RealtimeBean = GM16RealtimeBean()

    // 模式 UiFlag模式  连续模式 true  点动模式 false
    var isConstantMode = ObservableField<Boolean>(true)

    // 运行状态
    var mRunningStatusEvent: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * In mode 1 these no-payload events replace mRunningStatusEvent for pause and stop; mode 0
     * reports those states through mRunningStatusEvent instead.
     */
    var mPauseEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var mStopEvent: SingleLiveEvent<Void> = SingleLiveEvent()


    /**
     * 切换连续模式或点动模式
     */
    var onChangeRunMode: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // The !! means isConstantMode must never hold null; true (constant) maps to mode 0 and
        // false (point) to mode 1, so pressing while constant sets mode 1.
        if(isConstantMode.get()!!) {
            isConstantMode.set(false)
            mGM16RealtimeBean.mode = 1
        } else {
            isConstantMode.set(true)
            mGM16RealtimeBean.mode = 0
        }
        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeRunningMode(mGM16RealtimeBean.mode, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeRunningMode(mGM16RealtimeBean.mode, App.getInstance().mDevice)
            }
        }


    })


    /**
     * 开始运行
     */
    var onRunning: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // Sets PLAY unconditionally, whatever the current state, and emits it before any send.
        mGM16RealtimeBean.runState = RunningStatus.PLAY.status
        mRunningStatusEvent.value = RunningStatus.PLAY.status

        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.PLAY.status, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.PLAY.status, App.getInstance().mDevice)
            }
        }
    })


    /**
     * 暂停运行
     */
    var onPause: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // Works as a pause/resume toggle: PLAY or CONTINUE fall through to the pause code below;
        // PAUSE resumes as CONTINUE; any other state, such as STOP, returns with nothing changed
        // or sent.
        if(mGM16RealtimeBean.runState == RunningStatus.PLAY.status || mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {
        } else {
            if(mGM16RealtimeBean.runState == RunningStatus.PAUSE.status) {
                mGM16RealtimeBean.runState = RunningStatus.CONTINUE.status
                mRunningStatusEvent.value = RunningStatus.CONTINUE.status
                if(canSend()) {
                    if(parentViewModel!!.pageStatus!!.openBatchControl) {
                        for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                            AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.CONTINUE.status, bleDevice)
                        }
                    } else {
                        AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.CONTINUE.status, App.getInstance().mDevice)
                    }
                }

            }
            // Returning here keeps a resume from also running the pause block below.
            return@BindingAction
        }

        mGM16RealtimeBean.runState = RunningStatus.PAUSE.status
        // Only the UI signal depends on mode; PAUSE is sent to the devices in both modes.
        if(mGM16RealtimeBean.mode == 0) {
            mRunningStatusEvent.value = RunningStatus.PAUSE.status
        } else {
            mPauseEvent.call()
        }

        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.PAUSE.status, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.PAUSE.status, App.getInstance().mDevice)
            }
        }
    })


    /**
     * 停止运行
     */
    var onStop: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        mGM16RealtimeBean.runState = RunningStatus.STOP.status
        // Same split as pause: mode 0 emits STOP on the status event, mode 1 calls mStopEvent, and
        // STOP is sent either way.
        if(mGM16RealtimeBean.mode == 0) {
            mRunningStatusEvent.value = RunningStatus.STOP.status
        } else {
            mStopEvent.call()
        }

        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.STOP.status, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeRunningStatus(RunningStatus.STOP.status, App.getInstance().mDevice)
            }
        }
    })


    /**
     * 设置角度
     */
    fun setAngle(angle: Int) {
        // The angle is stored even when nothing can be sent, so the bean keeps the latest value.
        mGM16RealtimeBean.angle = angle
        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeAngle(angle, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeAngle(angle, App.getInstance().mDevice)
            }
        }
    }



    /**
     * 设置次数
     */
    fun setLoopTimes(loopTimes: Int) {
        mGM16RealtimeBean.loopTimes = loopTimes
        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeLoopTimes(loopTimes, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeLoopTimes(loopTimes, App.getInstance().mDevice)
            }
        }
    }


    /**
     * 设置每次运行时间
     */
    fun setRunningTime(time: Int, minutes: Int, second: Int) {
        // Stores the total in seconds, e.g. 1 h, 2 min, 3 s gives 3600 + 120 + 3 = 3723, while
        // devices receive the three parts separately.
        mGM16RealtimeBean.time = time * 60 * 60 + minutes * 60 + second
        if(canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeTime(time, minutes, second, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeTime(time, minutes, second, App.getInstance().mDevice)
            }
        }
    }



    /**
     * 同步实时数据到灯珠
     */
    fun syncData(bean: GM16RealtimeBean) {
        // Keeps the caller's object itself as the bean, so later setter calls also change that
        // object; the copy is what gets sent, which keeps the direction inversion below out of the
        // stored state.
        mGM16RealtimeBean = bean
        val bleBean = bean.copy()
        if(canSend()) {
            // 产品的方向是软件反着来
            if(!parentViewModel!!.pageStatus!!.forwardDirection) {
                // Swaps 0 and 1 for the device: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0; applied only
                // when forwardDirection is false.
                bleBean.direction = (bean.direction + 1) % 2
            }

            // With batch control on and an empty device list, nothing is sent.
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.syncRealtime(bleBean, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.syncRealtime(bleBean, App.getInstance().mDevice)
            }
        }
    }

    fun turnLeft() {
        if(canSend()) {
            // Unlike the setters above, the direction is recorded only when sending is possible;
            // the bean keeps the software value 0, and the device gets 0 if forwardDirection is
            // true, otherwise 1.
            mGM16RealtimeBean.direction = 0
            // 产品的模式是软件刚好反着来
            val realDirection = if(parentViewModel!!.pageStatus!!.forwardDirection) 0 else 1
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeDirection(realDirection, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeDirection(realDirection, App.getInstance().mDevice)
            }
        }
    }

    fun turnRight() {
        if(canSend()) {
            // Mirror of turnLeft: the bean stores 1, and the device gets 1 when forwardDirection
            // is true, otherwise 0.
            mGM16RealtimeBean.direction = 1
            // 产品的模式是软件刚好反着来
            val realDirection = if(parentViewModel!!.pageStatus!!.forwardDirection) 1 else 0
            if(parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setRealtimeDirection(realDirection, bleDevice)
                }
            } else {
                AnnularLightCommandCodec.setRealtimeDirection(realDirection, App.getInstance().mDevice)
            }
        }
    }

    private fun canSend(): Boolean {
        // Both a current device in App and the needSend flag are required; with either missing,
        // every caller skips the codec.
        return (App.getInstance().mDevice != null) && (needSend)
    }
}
