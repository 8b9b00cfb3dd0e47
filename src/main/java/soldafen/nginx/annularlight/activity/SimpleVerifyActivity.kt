/*
 * Runs an email verification screen whose layout depends on a page type passed in the launching
 * intent's extras. initData reads that type and adjusts the layout to match. It then copies the
 * current user's email into the view model, locks the email field and attaches text watchers. The
 * watchers call checkInput after each edit to decide whether the next button is enabled.
 * initViewObservable subscribes to view model events that show a no-network dialog or reveal a
 * verification-code tip.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel
import unnamed.AbstractSimpleVerifyBinding
import unnamed.AppViewModelFactory
import unnamed.CommonDialog
import unnamed.StatusBarUtils
import com.blankj.utilcode.util.StringUtils

class SimpleVerifyActivity : BaseActivity<AbstractSimpleVerifyBinding, SimpleVerifyViewModel>() {
    private fun checkInput() {
        val emailText = binding.emailInput.text.toString()
        val codeText = binding.verifyCodeInput.text.toString()
        binding.nextButton.isEnabled =
            emailText.contains("@") && emailText.contains(".") && !StringUtils.isTrimEmpty(
                codeText
            ) && codeText.length == 6
    }

    /**
     * Shows a single-button dialog under the tag "NoNetworkDialog"; its positive action adds
     * nothing beyond closing the dialog.
     */
    private fun showNoNetworkDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(getString(2131756455))
        dialog.setMessageText(getString(2131756453))
        dialog.setOnPositiveButtonListener(getString(2131756808)) { }
        dialog.setSingleButton(true)
        dialog.show(supportFragmentManager, "NoNetworkDialog")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return 2131492952
    }

    override fun initData() {
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.view14, 10f, App.instance.mApplication)
        viewModel.setContext(this)
        val bundle = intent.extras
        // A missing bundle, or a BUNDLE_KEY value matching neither page type, falls through to the
        // else branch, which shows view10 and clears pageType.
        if (bundle != null && bundle.getString(viewModel.BUNDLE_KEY, "") == viewModel.PAGE_TYPE_1) {
            binding.view2.setText(getString(2131755279))
            binding.view10.setVisibility(View.GONE)
            binding.view11.setVisibility(View.VISIBLE)
            binding.nextButton.setText("更换电子邮箱")
            binding.tvEmail.setText(App.instance.user.email)
            viewModel.pageType = viewModel.PAGE_TYPE_1
        } else if (bundle != null && bundle.getString(viewModel.BUNDLE_KEY, "") == viewModel.PAGE_TYPE_2) {
            binding.view2.setText(getString(2131755279))
            binding.view10.setVisibility(View.GONE)
            binding.view11.setVisibility(View.VISIBLE)
            binding.tvEmail.setText(App.instance.user.email)
            viewModel.pageType = viewModel.PAGE_TYPE_2
        } else {
            binding.view10.setVisibility(View.VISIBLE)
            binding.view11.setVisibility(View.GONE)
            viewModel.pageType = ""
        }
        // The email is set on the view model in every branch, and the input is disabled so the
        // user cannot edit the address shown.
        viewModel.email.set(App.instance.user.email)
        binding.emailInput.isEnabled = false
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val codeText = s.toString()
                // Uses the same "@" and "." rule as checkInput, so the error label and the button
                // state stay consistent.
                if (codeText.contains("@") && codeText.contains(".")) {
                    binding.tvErrorEmail.visibility = View.GONE
                } else {
                    binding.tvErrorEmail.visibility = View.VISIBLE
                }
                checkInput()
            }
        })
        binding.verifyCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any change to the code hides the view model's clear indicator before
                // afterTextChanged re-checks the inputs.
                viewModel.clearErrorVisibility.set(View.INVISIBLE)
            }

            override fun afterTextChanged(s: Editable) {
                checkInput()
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a true value opens the dialog; false emissions are ignored.
        viewModel.mShowNoNetworkDialogEvent.observe(this) {
            if (it) {
                showNoNetworkDialog()
            }
        }
        // Every emission reveals view15, and nothing in this class hides it again.
        viewModel.mShowVerifyCodeTipsEvent.observe(this) { binding.view15.visibility = View.VISIBLE }
    }

    /**
     * Colors the status bar; any exception is printed and swallowed so the screen still opens.
     */
    override fun initParam() {
        try {
            val w = getWindow()
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.setStatusBarColor(resources.getColor(2131099842, null))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * The view model comes from the provider through the app factory, so it is scoped to this
     * activity rather than created per call.
     */
    override fun initViewModel(): SimpleVerifyViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(
            getApplication()
        )
        return ViewModelProviders.of(this, factory).get(SimpleVerifyViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 22
    }

    override fun onResume() {
        super.onResume()
    }
}
