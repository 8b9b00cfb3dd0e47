/*
 * Keeps the timelapse settings in a GM16TimelapseBean and turns each setter or run command into
 * AnnularLightCommandCodec calls. Each path updates local state first, then checks canSend. It
 * then sends to every device in the parent's page-status list when batch control is on, or only to
 * App's current device otherwise. parentViewModel must be assigned before any send happens. Run
 * commands also post the new state to mRunningStatusEvent, and stop fires mStopEvent last.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean

import unnamed.AnnularLightCommandCodec
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import unnamed.SingleLiveEvent

class GMTimelapseViewModel(application: Application) : BaseViewModel<DataModel?>(application) {
    /**
     * Every send path reads pageStatus through this with !!, so it must be non-null once canSend
     * can return true.
     */
    var parentViewModel: GMMainViewModel? = null

    /**
     * While false, setters and commands change only the bean and events, and nothing reaches a
     * device.
     */
    var needSend = false

    /**
     * syncData assigns the caller's bean here without copying, so later setters change that same
     * object.
     */
    var mGM16TimelapseBean = GM16TimelapseBean()

    //最短帧时间
    var minFrameTime = 3

    /**
     * Posted by onRunning, onPause and onStop even when canSend is false, so observers see the
     * state change without a connected device.
     */
    var mRunningStatusEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    /**
     * Fired only by onStop, after any stop command has gone out.
     */
    var mStopEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    fun setAngle(angle: Int) {
        mGM16TimelapseBean.angle = angle
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseAngle(angle, device)
                }
            } else {
                AnnularLightCommandCodec.setTimelapseAngle(angle, App.getInstance().mDevice)
            }
        }
    }

    fun setFixedPoint(fix: Boolean) {
        mGM16TimelapseBean.fixedPoint = fix
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseFixedPointShoot(fix, device)
                }
            } else {
                AnnularLightCommandCodec.setTimelapseFixedPointShoot(
                    fix,
                    App.getInstance().mDevice
                )
            }
        }
    }

    /**
     * frameTime is split into hours, minutes and seconds for the codec, so it is treated as a
     * count of seconds.
     */
    fun setFrameTime(frameTime: Int) {
        mGM16TimelapseBean.frameTime = frameTime
        // Hours are not capped: 3725 gives h=1, m=2, s=5, and 90000 gives h=25, m=0, s=0.
        val h: Int = frameTime / 60 / 60
        val m: Int = frameTime / 60 % 60
        val s: Int = frameTime % 60
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseSingleFrameTime(
                        h,
                        m,
                        s,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseSingleFrameTime(
                    h, m, s,
                    App.getInstance().mDevice
                )
            }
        }
    }

    fun setNumOfShots(num: Int) {
        mGM16TimelapseBean.numOfShots = num
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseNumOfShots(num, device)
                }
            } else {
                AnnularLightCommandCodec.setTimelapseNumOfShots(num, App.getInstance().mDevice)
            }
        }
    }

    /**
     * The same hours, minutes and seconds split as setFrameTime: 125 gives 0, 2, 5.
     */
    fun setShutterSpeed(speed: Int) {
        mGM16TimelapseBean.shutterSpeed = speed
        val h: Int = speed / 60 / 60
        val m: Int = speed / 60 % 60
        val s: Int = speed % 60
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseShutterTime(
                        h,
                        m,
                        s,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseShutterTime(
                    h,
                    m,
                    s,
                    App.getInstance().mDevice
                )
            }
        }
    }

    //同步延时摄影当前数据
    fun syncData(bean: GM16TimelapseBean) {
        // The stored bean keeps the direction as the user chose it, whatever the device
        // orientation is.
        mGM16TimelapseBean = bean
        // Only the copy is changed for sending, so flipping its direction leaves
        // mGM16TimelapseBean untouched.
        val copyTimelapse: GM16TimelapseBean = bean.copy()
        if (canSend()) {
            // When forwardDirection is false, direction 0 is sent as 1 and 1 is sent as 0.
            if (!parentViewModel!!.pageStatus!!.forwardDirection) {
                copyTimelapse.direction = (bean.direction + 1) % 2
            }
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.syncTimelapse(copyTimelapse, device)
                }
            } else {
                AnnularLightCommandCodec.syncTimelapse(copyTimelapse, App.getInstance().mDevice)
            }
        }
    }

    /**
     * Unlike the setters, the bean's direction changes only when canSend passes.
     */
    fun turnLeft() {
        if (canSend()) {
            mGM16TimelapseBean.direction = 0
            // Left is stored as 0 and sent as 0 when forward, or as 1 when reversed, which matches
            // the flip in syncData.
            val isReverse: Int = if (!parentViewModel!!.pageStatus!!.forwardDirection) 1 else 0
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseDirection(
                        isReverse,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseDirection(
                    isReverse,
                    App.getInstance().mDevice
                )
            }
        }
    }

    /**
     * Right is stored as 1 and sent as 1 when forward, or as 0 when reversed.
     */
    fun turnRight() {
        if (canSend()) {
            mGM16TimelapseBean.direction = 1
            val isReverse: Int = if (parentViewModel!!.pageStatus!!.forwardDirection) 1 else 0
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseDirection(
                        isReverse,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseDirection(
                    isReverse,
                    App.getInstance().mDevice
                )
            }
        }
    }

    /**
     * Always sets PLAY, whatever the current state is, then sends it.
     */
    var onRunning: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        mGM16TimelapseBean.runState = RunningStatus.PLAY.status
        mRunningStatusEvent.value = RunningStatus.PLAY.status
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseRunningStatus(
                        mGM16TimelapseBean.runState,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseRunningStatus(
                    mGM16TimelapseBean.runState,
                    App.getInstance().mDevice
                )
            }
        }
    })

    /**
     * Toggles the run state: PAUSE becomes CONTINUE, and any other state, including PLAY, STOP or
     * CONTINUE, becomes PAUSE.
     */
    var onPause: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        if (mGM16TimelapseBean.runState == RunningStatus.PAUSE.status) {
            mGM16TimelapseBean.runState = RunningStatus.CONTINUE.status
            mRunningStatusEvent.value = RunningStatus.CONTINUE.status
        } else {
            mGM16TimelapseBean.runState = RunningStatus.PAUSE.status
            mRunningStatusEvent.value = RunningStatus.PAUSE.status
        }
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseRunningStatus(
                        mGM16TimelapseBean.runState,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseRunningStatus(
                    mGM16TimelapseBean.runState,
                    App.getInstance().mDevice
                )
            }
        }
    })

    /**
     * Sets STOP and sends it before mStopEvent fires, so observers of the stop run after the
     * command is issued.
     */
    var onStop: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        mGM16TimelapseBean.runState = RunningStatus.STOP.status
        mRunningStatusEvent.value = RunningStatus.STOP.status
        if (canSend()) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (device in parentViewModel!!.pageStatus!!.getDeviceList()) {
                    AnnularLightCommandCodec.setTimelapseRunningStatus(
                        mGM16TimelapseBean.runState,
                        device
                    )
                }
            } else {
                AnnularLightCommandCodec.setTimelapseRunningStatus(
                    mGM16TimelapseBean.runState,
                    App.getInstance().mDevice
                )
            }
        }
        mStopEvent.call()
    })

    /**
     * Both a current device and the needSend flag are required. The device check uses App's device
     * even when batch control sends to the page-status list.
     */
    private fun canSend(): Boolean {
        return App.getInstance().mDevice != null && needSend
    }
}
