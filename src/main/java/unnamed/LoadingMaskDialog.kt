/*
 * A loading mask that stays up at least MIN_DISPLAY_TIME after its view is created. dismiss always
 * sets the inherited dismissed flag, but it closes the dialog only once that time has passed.
 * minDisplayTimer, started in onCreateView, later carries out a request made too early. setTimeout
 * adds a timer that requests dismissal after the given time, and that request is still held to the
 * minimum.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kotlin.jvm.JvmStatic

@Suppress("unused")
class LoadingMaskDialog : AppDialog() {
    companion object {
        @JvmStatic
        val MIN_DISPLAY_TIME = 1000L
    }

    private lateinit var binding: GuidelinesBindingBase
    private var timeoutTimer: CountDownTimer? = null
    /**
     * When false, dismiss closes at once whatever the elapsed time.
     */
    var isShowMinDisplay = true

    // 最短展示时间到达后,若期间已请求关闭则执行关闭
    private val minDisplayTimer = object : CountDownTimer(MIN_DISPLAY_TIME, MIN_DISPLAY_TIME) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            com.blankj.utilcode.util.LogUtils.w("已超过1秒")
            // Only dismiss sets this flag; with no pending request the timer just ends.
            if (isDismissed()) {
                com.blankj.utilcode.util.LogUtils.e("1秒关闭")
                dismiss()
            }
        }
    }
    /**
     * Null until onCreateView runs; while it is null, dismiss closes immediately.
     */
    private var lastShowTime: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = GuidelinesBindingBase.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    private fun initEvent() {
        lastShowTime = System.currentTimeMillis()
        // Cancelling first makes a re-created view restart the one-second count.
        minDisplayTimer.cancel()
        minDisplayTimer.start()
    }

    override fun markShowing() {
        super.markShowing()
        com.blankj.utilcode.util.LogUtils.e("展示")
    }

    override fun dismiss() {
        com.blankj.utilcode.util.LogUtils.e("隐藏")
        setDismissed(true)
        // For example, dismiss at 300 ms closes nothing. At about 1000 ms minDisplayTimer sees the
        // flag and calls dismiss again.
        if (lastShowTime != null && isShowMinDisplay) {
            if (System.currentTimeMillis() - lastShowTime!! >= MIN_DISPLAY_TIME) {
                com.blankj.utilcode.util.LogUtils.w("主动关闭")
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    fun setTimeout(time: Long) {
        // A timeout of 1000 ms or less requests dismissal now, and the timer below is still
        // started.
        if (time <= MIN_DISPLAY_TIME) dismiss()
        // Only the latest timeout stays pending.
        timeoutTimer?.let {
            it.cancel()
            timeoutTimer = null
        }
        val timeoutTimer = TimeoutTimer(time, this)
        this.timeoutTimer = timeoutTimer
        timeoutTimer.start()
    }

    class TimeoutTimer(time: Long, private val caller: LoadingMaskDialog) : CountDownTimer(time, time) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            com.blankj.utilcode.util.LogUtils.e("超时关闭")
            caller.dismiss()
        }
    }
}
