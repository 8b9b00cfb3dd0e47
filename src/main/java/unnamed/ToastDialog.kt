/*
 * Shows one message and closes itself about two seconds after its view is created. Text is read
 * once in onCreateView, so set showText or showTextResId before then. The timer starts in
 * onViewCreated and is cancelled in onDestroyView, so it cannot dismiss after the view is gone.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ToastDialog : AppDialog() {
    private lateinit var binding: DataBindingBase
    var showTextResId: Int? = null
    var showText: String? = null
    private val dismissTimer = object : CountDownTimer(2000L, 2000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            dismiss()
        }
    }

    fun initView() {
        // A resource id, when set, replaces any showText. With neither set, the layout's own text
        // stays.
        if (showTextResId != null) showText = getString(showTextResId!!)
        if (showText != null) binding.messageText.text = showText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingBase.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissTimer.start()
    }

    override fun onDestroyView() {
        dismissTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Only stores the id; the text changes on the next initView.
     */
    fun setShowText(int: Int) {
        showTextResId = int
    }
}
