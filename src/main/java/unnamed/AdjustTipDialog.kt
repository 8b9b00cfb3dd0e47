/*
 * Shows a non-cancelable tip dialog whose title and message are chosen by mode, and closes it by
 * itself after dismissTime seconds. onCreateView inflates the layout and runs initView, which sets
 * the texts and the timeout, before onViewCreated starts a countdown with that timeout. So mode
 * must be set before the dialog is shown, and modes 0 to 2 overwrite any dismissTime set by the
 * caller. On timeout, isDismissByTimeout is set before dismiss, so the listener called from
 * onDismiss can tell a timeout from any other dismissal.
 */
package unnamed

import com.blankj.utilcode.util.StringUtils
import soldafen.nginx.annularlight.R

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes

class AdjustTipDialog : AppDialog() {

    private var timer: CountDownTimer? = null

    var isDismissByTimeout = false
        private set

    var mode = 0

    var dismissTime: Long = 30

    var onDismissListener: DismissCallback? = null

    private var message: String? = null

    private var binding: LoadingLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LoadingLayoutBinding.inflate(inflater, container, false)
        initView()
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here keeps a pending onFinish from firing after a manual dismissal.
        timer?.cancel()
        onDismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the dialog can't be closed by the back key or by an outside
        // touch.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: mode 2 gives dismissTime 60, so the timer runs 60000 ms in 1000 ms ticks, and
        // onTick does nothing.
        timer = object : CountDownTimer(dismissTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // If the dialog is already gone or hidden, nothing happens and the timeout flag
                // stays false.
                if (dialog != null && dialog!!.isShowing) {
                    timer = null
                    isDismissByTimeout = true
                    dismiss()
                }
            }
        }.also { it.start() }
    }

    fun setMessage(@StringRes id: Int) {
        message = StringUtils.getString(id)
    }

    private fun initView() {
        // Any other mode leaves the texts as inflated and keeps dismissTime unchanged.
        when (mode) {
            0 -> {
                binding!!.messageText.setText(R.string.adjust_tipe)
                binding!!.titleText.setText(R.string.adjust_tips_title)
                dismissTime = 30
            }

            1 -> {
                binding!!.messageText.setText(R.string.tilt_tipe)
                binding!!.titleText.setText(R.string.tilt_tips_title)
                dismissTime = 30
            }

            2 -> {
                binding!!.messageText.setText(R.string.adjust_tipe2)
                binding!!.titleText.setText(R.string.adjust_tips_title2)
                dismissTime = 60
            }
        }
    }

    companion object
}
