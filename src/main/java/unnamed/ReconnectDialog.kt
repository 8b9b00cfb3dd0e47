/*
 * Shows reconnect progress in a dialog with a tip text that rotates every 5 seconds. A
 * self-restarting CountDownTimer drives the tip rotation. A Handler drives two delayed messages:
 * what=1 dismisses the dialog and what=2 forces the finished state. Creating the view arms a
 * 15-second fallback to finish. Each setProgress call cancels that fallback and either shows
 * completion or re-arms a 5-second dismiss. dismiss resets the progress display, stops the timer
 * and notifies the listener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.Utils

class ReconnectDialog : AppDialog() {

    /**
     * Interval and total are both 5000 ms, so onTick does no work. onFinish fires once per 5
     * seconds and restarts the timer, which repeats until the dialog is dismissed.
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(5000, 5000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            //重连时，每5秒修改一次tip文案
            if (!isDismissed()) {
                refreshTipText()
                restartCountDownTimer()
            }
        }
    }

    private lateinit var binding: ProgressDialogBinding2

    private var progress = 0
    private var tipIndex = 0

    val mHandler: Handler

    private var progressListener: DismissCallback? = null

    private var mContext: Context? = null

    init {
        // The Handler binds to the constructing thread's looper; myLooper()!! throws if that
        // thread has none.
        mHandler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> dismiss()

                    // The 15-second fallback from initEvent shows the same finished state as the
                    // completion branch of setProgress.
                    2 -> {
                        binding.textProgress.text = "100%"
                        binding.progressBar.progress = 100

                        countDownTimer.cancel()
                        // When no context was set, the string comes from the application context.
                        binding.textTip.text = mContext?.getString(2131756594) ?: Utils.getApp().getString(2131756594)
                        binding.layoutFinish.visibility = View.VISIBLE
                        binding.buttonClose.visibility = View.VISIBLE
                        binding.clViewBackground.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    private fun initEvent() {
        binding.apply {
            buttonClose.setOnClickListener { dismiss() }
            buttonConfirm.setOnClickListener { dismiss() }
        }

        // Cancelling first resets the 5-second schedule when the view is created again.
        countDownTimer.cancel()
        countDownTimer.start()

        mHandler.sendEmptyMessageDelayed(2, 15000)
    }

    private fun refreshTipText() {
        // tipIndex cycles 1, 2, 0, 1, so the first refresh shows the string for index 1.
        tipIndex = (++tipIndex) % 3
        binding.textTip.text = when (tipIndex) {
            1 -> mContext?.getString(2131756596)
                ?: Utils.getApp().getString(2131756596)

            2 -> mContext?.getString(2131756597)
                ?: Utils.getApp().getString(2131756597)

            else -> mContext?.getString(2131756595)
                ?: Utils.getApp().getString(2131756595)
        }
    }

    override fun dismiss() {
        // This touches the lateinit binding, so it relies on onCreateView having run.
        binding.textProgress.text = "0%"
        binding.progressBar.progress = 0
        super.dismiss()
        countDownTimer.cancel()
        progressListener?.onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ProgressDialogBinding2.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        binding.textProgress.text = "${progress}%"
        binding.progressBar.progress = progress
    }

    fun setProgress(times: Int, pageSize: Int, totalNum: Int) {
        // Updates are ignored while the dialog is hidden or the fragment is not added.
        if (!isShowing() || !isAdded) {
            return
        }

        // The first progress update cancels the 15-second finish fallback.
        if (mHandler.hasMessages(2)) {
            mHandler.removeMessages(2)
        }

        // Example: times=20, pageSize=10, totalNum=100 gives 30 of 100, so 30%. With totalNum=25
        // the total is raised to 30, giving 100% and the finished state. When times, pageSize and
        // totalNum are all 0, 0/0f is NaN, which converts to 0, and 0 == 0 still counts as
        // finished.
        val endThumbNum = times + pageSize
        var totalCount = totalNum
        if (endThumbNum >= totalCount) {
            totalCount = endThumbNum
        }
        val newProgress = (endThumbNum / totalCount.toFloat() * 100).toInt()

        binding.textProgress.text = "${newProgress}%"
        binding.progressBar.progress = newProgress

        // The finished state needs the loaded count to equal the possibly raised total. Any other update
        // arms a 5-second dismiss that the next update pushes back.
        if (endThumbNum == totalCount) {
            //最后一页数据加载完成
            mHandler.removeMessages(1)
            countDownTimer.cancel()
            binding.textTip.text = mContext?.getString(2131756594) ?: Utils.getApp().getString(2131756594)
            binding.layoutFinish.visibility = View.VISIBLE
            binding.buttonClose.visibility = View.VISIBLE
            binding.clViewBackground.setPadding(0, 0, 0, 0)

        } else {
            //等待下一次进度更新，5秒内没有则关闭
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 5000)
        }
    }

    private fun restartCountDownTimer() {
        countDownTimer.start()
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * A null context makes every tip lookup use the application context.
     */
    fun setContext(context: Context?) {
        mContext = context
    }

    fun setOnDismissListener(listener: DismissCallback) {
        progressListener = listener
    }

    companion object
}
