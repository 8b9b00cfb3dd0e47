/*
 * Edits whether time-lapse is on and its interval for a flash device. The interval arrives in the
 * extras in milliseconds and is held in the view model in seconds. The text field's watcher clamps
 * what is typed and stores the accepted value in timeLapseDelayTag. On exit, finishByResult copies
 * that tag into the view model, converts it back to milliseconds and returns it with the switch
 * state.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel
import unnamed.StatusBarUtils
import unnamed.TimeLapseBinding

class TimeLapseActivity : BaseActivity<TimeLapseBinding, TimeLapseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_time_lapse
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Interval in seconds, as last accepted by the text watcher or set by the switch. It reaches
     * the view model only in finishByResult.
     */
    var timeLapseDelayTag = 0f

    companion object {
        val TIME_LAPSE_IS_OPEN = "TIME_LAPSE_IS_OPEN"
        val TIME_LAPSE_DELAY = "TIME_LAPSE_DELAY"

    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)

        intent.extras?.apply {
            viewModel.isTimeLapseOpen.set(getBoolean("isTimeLapse"))
            // Converts milliseconds to seconds, for example 1500 becomes 1.5f.
            viewModel.timeLapseDelay.set(getInt("timeLapseDelay") / 1000.toFloat())
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()

    }

    override fun onBackPressed() {
        finishByResult()
    }

    private fun finishByResult() {

        // Empty or unparsable text counts as 0 and is raised to 0.01. For example, "0.001" becomes
        // 0.01 s and is returned as 10 ms.
        if ((binding.editTextInterval.text.toString().toFloatOrNull() ?: 0f) < 0.01f) {
            binding.editTextInterval.setText("0.01")
            timeLapseDelayTag = 0.01f
        }
        // Without this copy, edits made in the text field would not reach the returned value.
        viewModel.timeLapseDelay.set(timeLapseDelayTag)

        val intent = Intent()
        intent.putExtra(TIME_LAPSE_IS_OPEN, viewModel.isTimeLapseOpen.get())
        // seconds to milliseconds
        intent.putExtra(TIME_LAPSE_DELAY, (viewModel.timeLapseDelay.get()!! * 1000).toInt())
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    private fun initOnClickEvents() {
        binding.imageViewPreview.setOnClickListener {
            finishByResult()
        }
        binding.switchLoop.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.isTimeLapseOpen.set(isChecked)
            // Turning the switch on while the delay is exactly 0 forces the 0.01 s minimum, so
            // enabling does not leave a zero interval.
            if (isChecked && viewModel.timeLapseDelay.get() == 0f) {
                timeLapseDelayTag = 0.01f
                binding.editTextInterval.setText("0.01")
                viewModel.timeLapseDelay.set(0.01f)
            }
        }

        binding.editTextInterval.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Calling setText inside this callback fires it again with the clamped text. For
            // example, "45" becomes "30", and the second pass sees "30", which is not above 30, so
            // it stops.
            override fun afterTextChanged(s: Editable) {
                // toFloat throws on text such as "." or "-". The empty catch then leaves
                // timeLapseDelayTag at its previous value.
                try {
                    if (s.isNotEmpty()) {
                        timeLapseDelayTag = s.toString().toFloat()
                        // The upper cap applies only to text of two or more characters with no
                        // decimal point. For example, "45" becomes 30.
                        if (s.toString().length >= 2 && !s.toString().contains(".") && s.toString().toFloat() > 30.0f) {
                            binding.editTextInterval.setText("30")
                            timeLapseDelayTag = 30.0f
                        } else if (s.toString().length == 4 && s.toString().toFloat() < 0.01f) {
                            binding.editTextInterval.setText("0.01")
                            timeLapseDelayTag = 0.01f
                        }
                    } else {
                        // An empty field counts as the 0.01 s minimum.
                        timeLapseDelayTag = 0.01f

                    }
                } catch (e: Exception) {

                }
            }
        })

    }

}
