/*
 * Collects a new email address and a verification code, and enables the confirm button only when
 * both look valid. Each edit of either field re-runs checkInput. The email field also toggles its
 * own format error, and typing in the code field hides the view model's clear-error indicator. The
 * view model drives two events: one opens a single-button no-network dialog, and the other reveals
 * the verification-code tips.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel
import unnamed.ActivitySetNewEmailBinding
import com.blankj.utilcode.util.StringUtils
import unnamed.CommonDialog
import unnamed.StatusBarUtils

class SetNewEmailActivity :
    BaseActivity<ActivitySetNewEmailBinding, SetNewEmailViewModel>() {
    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_set_new_email
    }

    override fun initParam() {
        try {
            var window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Failures while styling the window are printed and ignored, so the screen still
            // opens.
            window.statusBarColor = resources.getColor(R.color.COLOR_WINDOW_BG, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        StatusBarUtils.setStatusBarTranslucent(this)
        val app =
            App.getInstance().mApplication
        // Offsets the email heading below the translucent status bar by an extra 10.
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.tvEmail,
            10f,
            app
        )
        binding.tvTitle.text = "新电子邮箱"
        binding.titleEmailLayout.visibility = View.VISIBLE
        binding.titleCodeLayout.visibility = View.GONE
        binding.btnNext.text = getString(R.string.common_for_dialog_ok)
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val email = s.toString()
                // Only checks that '@' and '.' both occur somewhere, so 'a.b@c' counts as valid
                // while 'ab@c' shows the error.
                if(!email.contains("@") || !email.contains(".")) {
                    binding.tvEmailError.visibility = View.VISIBLE
                } else {
                    binding.tvEmailError.visibility = View.GONE
                }

                checkInput()
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Hides the clear-error indicator as soon as the code changes, before checkInput
                // runs in afterTextChanged.
                viewModel.clearErrorVisibility.set(View.INVISIBLE)
            }
            override fun afterTextChanged(s: Editable) {
                checkInput()
            }
        })

    }

    private fun checkInput() {
        val email = binding.etEmail.text.toString()
        val code = binding.etCode.text.toString()
        binding.btnNext.isEnabled = email.contains("@") && email.contains(".") && !StringUtils.isTrimEmpty(code) && code.length == 6
    }


    private fun showNoNetworkDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.app_no_network_alert_text)
        dialog.setMessageText(R.string.app_no_network_error_text)
        dialog.setOnPositiveButtonListener(R.string.common_for_dialog_ok) {

        }

        dialog.setSingleButton(true)
        dialog.show(supportFragmentManager, "NoNetworkDialog")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Only a true value opens the dialog; false emissions are ignored.
        viewModel.mShowNoNetworkDialogEvent.observe(this) {
            if(it)
                showNoNetworkDialog()
        }

        viewModel.mShowVerifyCodeTipsEvent.observe(this) {
            // The tips are only made visible here; this screen never hides them again.
            binding.tvVerifyCodeTips.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

    }


}
