/*
 * Drives a change-email screen. It validates the entered email and the 6-character code, requests
 * a code from the server, and runs a 60-second countdown before another request is allowed. It
 * then checks the code and, on success, stores the email on the app user and opens the mine
 * screen. Both network calls share one lazily created loading dialog, shown on subscribe and
 * hidden on complete or error. Each server reply is JSON whose "CODE" string is parsed as an
 * integer to choose the outcome.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.LogUtils
import com.youth.banner.WeakHandler
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.MineFragment
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment
import okhttp3.ResponseBody
import unnamed.AlertProgressDialog
import unnamed.AppManager
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observer
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import unnamed.TokenApi

class SetNewEmailViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var pageType: String? = null

    //来自哪里
    var from: String? = null
    /**
     * Seconds left before another code can be requested: set to 60 after a request completes, 0
     * when idle or after an error.
     */
    private var countdownSeconds = 0

    //Loading pop-up box
    private var loadingDialog: AlertProgressDialog? = null

    //输入的用户名 -- 邮箱
    var email = ObservableField("")

    //验证码
    var mVerifyCode = ObservableField("")

    //倒计时显示
    var mTimer = ObservableField("GET")

    //获取验证码button enable 默认 true
    var isEnable = ObservableBoolean(true)

    //检测邮箱错误信息显示
    var clearErrorVisibility = ObservableInt(View.INVISIBLE)

    //具体错误信息
    var errorInfo = ObservableField("")

    //网络错误弹窗
    var mShowNoNetworkDialogEvent = SingleLiveEvent<Boolean>()

    //验证码已发送到邮箱弹窗提示
    var mShowVerifyCodeTipsEvent = SingleLiveEvent<Void>()

    /**
     * pageType is compared against PAGE_TYPE_1 and PAGE_TYPE_2 in commandNext to decide whether
     * the email format is checked.
     */
    var BUNDLE_KEY = "PageType"

    var PAGE_TYPE_1 = "changEmail"
    var PAGE_TYPE_2 = "changPassword"
    var PAGE_TYPE_3 = "sureChangPassword"

    var nextString: String? = application.getString(R.string.next_str)

    init {
        // Replaces the "GET" placeholder with the localized button label.
        mTimer.set(application.getString(R.string.get_verify_code))
    }

    //返回按钮
    var onBack: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })
    /**
     * Reading verifyCode sends the request, and only after the email passes checkEmailValue.
     */
    var commandGetCode: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (checkEmailValue()) {
            verifyCode
        }
    })

    //未收到验证码按钮
    var commandNotReceived: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        startContainerActivity(VerifyNotReceivedFragment::class.java.canonicalName)
    })

    //下一步按钮
    var commandNext: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // The changEmail and changPassword pages validate only the code. Any other pageType, null
        // included, also needs an "@" in the email; for example, pageType null with email "abc"
        // shows email_is_invalid.
        if (pageType == PAGE_TYPE_1 || pageType == PAGE_TYPE_2) {
            // The code must be exactly 6 characters; "" also fails the length check, so the first
            // comparison only adds an explicit case.
            if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
                clearErrorVisibility.set(View.VISIBLE)
                errorInfo.set(getApplication<Application>().getString(R.string.verification_code_tip))
            } else {
                checkVerifyCode()
            }
        } else if (!email.get()!!.contains("@")) {
            clearErrorVisibility.set(View.VISIBLE)
            errorInfo.set(getApplication<Application>().getString(R.string.email_is_invalid))
        } else if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
            clearErrorVisibility.set(View.VISIBLE)
            errorInfo.set(getApplication<Application>().getString(R.string.verification_code_tip))
        } else {
            checkVerifyCode()
        }
    })

    /**
     * 检查邮箱是否正确的（非空或格式不正确） .
     *
     * @return boolean
     */
    private fun checkEmailValue(): Boolean {
        // Hides any earlier inline error, because this check reports through a toast instead.
        clearErrorVisibility.set(View.INVISIBLE)

        // Empty email or no "@" fails; "a@" passes, since only the presence of "@" is tested.
        return if (email.get() == "" || !email.get()!!.contains("@")) {
            //用户名、邮箱为空
            ToastUtils2.showShort(R.string.email_is_invalid)
            false
        } else {
            true
        }
    }

    private fun checkVerifyCode() {
        // The dialog is built once, against the activity current at first use, and reused by both
        // requests.
        if (loadingDialog == null) {
            loadingDialog = AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5)
        }
        loadingDialog!!.setTitleText(getApplication<Application>().getString(R.string.toast_loading_data))
        loadingDialog!!.setCancelable(false)

        TokenApi.checkVerificationCode(email.get()!!, mVerifyCode.get()!!, object : Observer<ResponseBody> {
            override fun onError(e: Throwable) {
                loadingDialog!!.dismiss()
                // Signals the screen to show its no-network dialog.
                mShowNoNetworkDialogEvent.setValue(true)
            }

            override fun onSubscribe(d: Disposable) {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }

            override fun onNext(responseBody: ResponseBody) {
                val body: String
                try {
                    // An IOException while reading the body is only printed, so the user sees no
                    // message.
                    body = responseBody.string()
                    val jsonElement = JsonParser.parseString(body)
                    val jsonObject = jsonElement as JsonObject
                    val codeStr = jsonObject.get("CODE").asString
                    LogUtils.e("codeStr--> $codeStr")

                    when (Integer.parseInt(codeStr)) {
                        200 -> {
                            // On success, updates the cached user email, opens MineFragment in a
                            // container and closes this screen.
                            App.getInstance().user.email = email.get()
                            ToastUtils2.showShort(R.string.toast_modified_successfully)
                            startContainerActivity(MineFragment::class.java.canonicalName)
                            finish()
                        }

                        // Invalid code: makes the inline error area visible and shows an
                        // invalid-code toast.
                        404 -> {
                            //找不到相关东西
                            clearErrorVisibility.set(View.VISIBLE)
                            ToastUtils2.showShort(R.string.verification_code_invalid)
                        }

                        405 -> //验证码过期
                            ToastUtils2.showShort(R.string.verification_code_expired)

                        406 -> {
                        }

                        407 -> {
                            ToastUtils2.showShort(R.string.nickname_empty_str)
                        }

                        else -> {
                            // Unlisted codes show the server's own "Message" text.
                            ToastUtils2.showShort(jsonObject.get("Message").asString)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                // Normal path for hiding the dialog after onNext has handled the reply.
                loadingDialog!!.dismiss()
            }
        })
    }

    // Reading this property requests a verification code for the entered email
    val verifyCode: Unit
        get() {
            if (loadingDialog == null) {
                loadingDialog = AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5)
            }
            loadingDialog!!.setTitleText(getApplication<Application>().getString(R.string.toast_loading_data))
            loadingDialog!!.setCancelable(false)

            TokenApi.getVerificationCode(email.get()!!, "", object : Observer<ResponseBody> {
                override fun onComplete() {
                    loadingDialog!!.dismiss()
                    // The countdown starts only once the request stream completes. It disables the
                    // button, shows "60S" and schedules the first tick one second later.
                    countdownSeconds = 60
                    isEnable.set(false)
                    mTimer.set(countdownSeconds.toString() + "S")

                    handler.postDelayed(countdownTask, 1000) // 每秒刷新倒计时
                }

                override fun onError(e: Throwable) {
                    loadingDialog!!.dismiss()
                    mShowNoNetworkDialogEvent.setValue(true)

                    // After an error, the button and label are restored so the user can retry at
                    // once.
                    countdownSeconds = 0
                    isEnable.set(true)
                    mTimer.set(getApplication<Application>().getString(R.string.get_verify_code))
                }

                override fun onSubscribe(d: Disposable) {
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.show()
                    }
                }

                override fun onNext(responseBody: ResponseBody) {
                    val body: String
                    try {
                        body = responseBody.string()
                        val jsonElement = JsonParser.parseString(body)
                        val jsonObject = jsonElement as JsonObject
                        val codeStr = jsonObject.get("CODE").asString
                        // Only 200 and 404 produce a message; other codes are silent, yet the
                        // countdown still starts in onComplete.
                        when (Integer.parseInt(codeStr)) {
                            200 -> {
                                ToastUtils2.showShort(R.string.verification_code_success)
                                mShowVerifyCodeTipsEvent.call()
                            }
                            404 -> //该邮箱不存在
                                ToastUtils2.showShort(R.string.email_does_not_exist)
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
        }

    /**
     * These two are initialized during construction, before any command or callback can post a
     * tick.
     */
    private val handler = WeakHandler()
    private val countdownTask = object : Runnable {
        override fun run() {
            // Tick trace: from 60, the first run shows "59S" and reposts. The run that reaches 0
            // restores the label, re-enables the button and stops reposting.
            countdownSeconds--
            if (countdownSeconds <= 0) {
                mTimer.set(getApplication<Application>().getString(R.string.get_verify_code))
                isEnable.set(true)
            } else {
                mTimer.set("${countdownSeconds}S")
                handler.postDelayed(this, 1000)
            }
        }
    }
}
