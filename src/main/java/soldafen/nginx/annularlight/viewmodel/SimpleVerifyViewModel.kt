/*
 * Drives an email verification-code screen. It checks the typed email and six-character code, asks
 * the server to send a code, runs a 60-second resend countdown and submits the code for checking.
 * The bound commands commandGetCode and commandNext start the flow. checkVerifyCode then branches
 * on the server's CODE value and on pageType and from: it either opens a follow-on screen or
 * continues into a token check, a token fetch and a login. The network observers share one lazily
 * created loading dialog and several response fields that onNext fills and onComplete reads.
 * Message strings come from the injected context once setContext has supplied one; otherwise they
 * come from the application or a raw resource id.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.youth.banner.WeakHandler
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.PasswordEditActivity
import soldafen.nginx.annularlight.activity.RegisterActivity
import soldafen.nginx.annularlight.activity.SetNewEmailActivity
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment
import okhttp3.ResponseBody
import unnamed.AlertProgressDialog
import unnamed.AppConstants
import unnamed.AppManager
import com.blankj.utilcode.util.StringUtils
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.LoginFailResponse
import unnamed.LoginResponse
import io.reactivex.Observer
import unnamed.PreferenceStore
import unnamed.PasswordUtils
import unnamed.SingleLiveEvent
import unnamed.TokenApi
import unnamed.TokenResponse
import unnamed.TokenValidResponse
import unnamed.ToastUtils2

/**
 * Takes a DataModel that may be null and hands it to BaseViewModel; finish, startActivity and
 * startContainerActivity used below come from that base class.
 */
class SimpleVerifyViewModel(application: Application, model: DataModel?) :
    BaseViewModel<DataModel>(application, model) {
    /**
     * These four response fields are written by onNext of the matching observer and read in its
     * onComplete. They are not reset between requests, so onComplete sees whatever the last
     * successful parse stored.
     */
    private var tokenResponse: TokenResponse? = null
    private var checkTokenResponse: TokenValidResponse? = null
    private var loginResponse: LoginResponse? = null
    private var loginErrorResponse: LoginFailResponse? = null
    /**
     * Compared by equality with PAGE_TYPE_1 and PAGE_TYPE_2 in commandNext and checkVerifyCode;
     * any other value, including null, takes the full email check and login path.
     */
    var pageType: String? = null
    /**
     * Plain mutable strings used as a bundle key and as the page-type values that pageType is
     * matched against.
     */
    var BUNDLE_KEY = "PageType"
    var PAGE_TYPE_1 = "changEmail"
    var PAGE_TYPE_2 = "changPassword"
    var PAGE_TYPE_3 = "sureChangPassword"

    /**
     * Set only through setContext. While it is null, toasts receive a resource id and labels are
     * resolved through the application.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    /**
     * Read only for server codes 201 and 408 in checkVerifyCode, where "resetPwd" and "signUp"
     * pick different reactions.
     */
    var from: String? = null

    /**
     * 倒计时的秒数
     */
    private var countdownSeconds = 0

    /**
     * Built on the first call of checkVerifyCode or getVerifyCode and reused afterwards.
     * checkToken, getToken and login dereference it with !!, and they are reached only from
     * checkVerifyCode's observer.
     */
    private var loadingDialog: AlertProgressDialog? = null


    var email = ObservableField<String>("")
    var mVerifyCode = ObservableField<String>("")
    /**
     * Label of the get-code button. It holds the verify_one string when idle, or the remaining
     * seconds such as "45S" while counting down. init replaces the initial "GET" straight away.
     */
    var mTimer = ObservableField<String>("GET")

    /**
     * Cleared while the countdown runs and set again when it ends or when the request fails.
     */
    var isEnable = ObservableBoolean(true)
    /**
     * Posts countdownRunnable once per second.
     */
    private val handler = WeakHandler()
    var onBack: BindingCommand<*>
    var commandGetCode: BindingCommand<*>
    var commandNext: BindingCommand<*>
    var commandNotReceived: BindingCommand<*>

    //控制输入框后的X是否显示。
    var clearErrorVisibility = ObservableInt(View.INVISIBLE)
    /**
     * Inline error text set by commandNext, shown together with clearErrorVisibility.
     */
    var errorInfo = ObservableField<String>("")
    /**
     * Set to true by every request's onError so the view can show its no-network dialog.
     */
    var mShowNoNetworkDialogEvent = SingleLiveEvent<Boolean>()
    /**
     * Fired only when a code request returns CODE 200.
     */
    var mShowVerifyCodeTipsEvent = SingleLiveEvent<Void>()
    /**
     * Hides the error marker first, then returns false and toasts login_tips4 when the email is
     * empty or has no "@". Only that shallow test is made, so "a@" returns true.
     */
    private fun checkEmailValue(): Boolean {

        //切换界面，一开始错误的属性为隐藏的
        clearErrorVisibility.set(View.INVISIBLE)
        //输入不正确，并提示要输入什么
        if (email.get() == "" || !email.get()!!.contains("@")) {
            // With no context the toast gets the resource id itself; with one, it gets the
            // resolved string. The same pattern repeats throughout.
            if (context == null) {
                ToastUtils2.showShort(R.string.login_tips4)
            } else
                ToastUtils2.showShort(context!!.getString(R.string.login_tips4))
            return false
        }
        return true
    }

    /**
     * Asks the server whether the token for this email is still valid. onComplete then calls
     * login() when the parsed reply has code "200" and a true result status. In every other case,
     * including a parse that stored nothing, it calls getToken().
     */
    private fun checkToken() {
        TokenApi.isTokenValid(email.get(), object : Observer<ResponseBody> {

            override fun onComplete() {
                if (checkTokenResponse != null && "200" == checkTokenResponse!!.code && checkTokenResponse!!.isResultStatus) {
                    login()
                } else {
                    getToken()
                }
            }

            override fun onError(e: Throwable) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                mShowNoNetworkDialogEvent.value = true
            }

            override fun onSubscribe(d: Disposable) {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }

            // Only parsing happens here; the decision waits for onComplete, which RxJava calls
            // after onNext on success. An IOException while reading the body leaves the previous
            // checkTokenResponse in place.
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val jsonString = responseBody.string()
                    checkTokenResponse =
                        GsonUtils.fromJson(jsonString, TokenValidResponse::class.java)
                    LogUtils.d(checkTokenResponse)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 检测验证码是否正确
     */
    private fun checkVerifyCode() {
        // The dialog is created once, with the activity AppManager reports as current and the
        // argument 5. Later calls only reset its title and make it non-cancelable.
        if (loadingDialog == null) {
            loadingDialog = AlertProgressDialog(
                AppManager.getAppManager().currentActivity(),
                5
            )
        }
        if (context == null) {
            loadingDialog!!.setTitleText(getApplication<Application>().getString(R.string.loading))
        } else {
            loadingDialog!!.setTitleText(context!!.getString(R.string.loading))
        }
        loadingDialog!!.setCancelable(false)
        // email and mVerifyCode are dereferenced with !!; both start as empty strings.
        TokenApi.checkVerificationCode(
            email.get()!!,
            mVerifyCode.get()!!,
            object : Observer<ResponseBody> {
                override fun onError(e: Throwable) {
                    loadingDialog!!.dismiss()
                    mShowNoNetworkDialogEvent.value = true
                }

                override fun onSubscribe(d: Disposable) {
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.show()
                    }
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val jsonString = responseBody.string()
                        // The reply is read as a raw JSON object. Its "CODE" member is taken as a
                        // string and must hold digits for toInt().
                        val mLoginJsonObject = JsonParser.parseString(jsonString) as JsonObject
                        val mCode = mLoginJsonObject["CODE"].asString
                        LogUtils.e("codeStr--> $mCode")
                        // 200 moves on according to pageType. 404 shows the error marker and
                        // login_tips11, 405 shows login_tips12, 406 shows login_tips11 and 407
                        // shows network_tips3. 408 and 201 depend on from, and any other code
                        // toasts the server's "Message" field.
                        when (mCode.toInt()) {
                            200 -> {
                                // For email or password change, a valid code is enough: this
                                // screen finishes and the next one starts. The password page also
                                // receives the code under "vercode".
                                if (pageType == PAGE_TYPE_1) {
                                    finish()
                                    startActivity(SetNewEmailActivity::class.java)
                                } else if (pageType == PAGE_TYPE_2) {
                                    finish()
                                    val bundle = Bundle()
                                    bundle.putString("vercode", mVerifyCode.get()!!)
                                    startActivity(PasswordEditActivity::class.java,bundle)
                                } else {
                                    // Any other pageType signs in. The email is recorded on the
                                    // app user first. Then a blank or whitespace-only stored token
                                    // goes straight to getToken(), and a non-blank one is
                                    // validated through checkToken().
                                    App.getInstance().user.email = email.get()
                                    if (StringUtils.isTrimEmpty(App.getInstance().token)) {
                                        getToken()
                                    } else {
                                        checkToken()
                                    }
                                }
                            }
                            404 -> {
                                clearErrorVisibility.set(View.VISIBLE)
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.login_tips11)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.login_tips11))
                                }
                            }
                            405 ->
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.login_tips12)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.login_tips12))
                                }
                            406 ->
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.login_tips11)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.login_tips11))
                                }
                            407 ->
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.network_tips3)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.network_tips3))
                                }
                            // For 408, a reset-password flow quietly requests a fresh code while
                            // sign-up only shows a tip; the 201 case below does the reverse.
                            408 -> {
                                if ("resetPwd" == from) {
                                    getVerifyCode()
                                }
                                if ("signUp" == from) {
                                    if (context == null) {
                                        ToastUtils2.showShort(R.string.signup_verify_tip)
                                    } else {
                                        ToastUtils2.showShort(context!!.getString(R.string.signup_verify_tip))
                                    }
                                }
                            }
                            201 -> {
                                if ("resetPwd" == from) {
                                    if (context == null) {
                                        ToastUtils2.showShort(R.string.verify_invalid_tip)
                                    } else {
                                        ToastUtils2.showShort(context!!.getString(R.string.verify_invalid_tip))
                                    }
                                }
                                if ("signUp" == from) {
                                    getVerifyCode()
                                }
                            }
                            else ->
                                ToastUtils2.showShort(mLoginJsonObject["Message"].asString)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // Dismisses the dialog when the request completes, whichever branch onNext took.
                override fun onComplete() {
                    loadingDialog!!.dismiss()
                }
            })
    }

    /**
     * Requests a new access token for the email. onComplete saves it and logs in when the parsed
     * reply has code "200". Otherwise it hides the dialog and toasts common_fail.
     */
    private fun getToken() {
        TokenApi.getAccessToken(email.get(), object : Observer<ResponseBody> {
            override fun onComplete() {
                if (tokenResponse != null && "200" == tokenResponse!!.code) {
                    // saveToken copies the token into App before login() starts.
                    saveToken()
                    login()
                } else {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    if (context == null) {
                        ToastUtils2.showShort(R.string.common_fail)
                    } else {
                        ToastUtils2.showShort(context!!.getString(R.string.common_fail))
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                mShowNoNetworkDialogEvent.value = true
            }

            override fun onSubscribe(d: Disposable) {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }

            override fun onNext(responseBody: ResponseBody) {
                try {
                    val jsonString = responseBody.string()
                    tokenResponse = GsonUtils.fromJson(jsonString, TokenResponse::class.java)
                    LogUtils.d(tokenResponse)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })


    }


    /**
     * 用户登录
     */
    private fun login() {
        // Signs in with the email and the verification code, passing null as the second argument.
        // The typed reply decides which fields reach the app user and the "annular" preference
        // store.
        TokenApi.login(
            email.get(),
            null,
            mVerifyCode.get(),
            object : Observer<ResponseBody> {
                override fun onComplete() {
                    // Success needs resultStatus true and a code of "200" or "201". A true status
                    // with any other code only dismisses the dialog below.
                    if (loginResponse != null && loginResponse!!.resultStatus) {
                        if (loginResponse!!.resultStatus) {
                            if (loginResponse!!.code == "200" || loginResponse!!.code == "201") {
                                Log.e(
                                    "simpverify",
                                    "loginResponse.code---->simpverify" + loginResponse!!.code
                                )
                                // desPwd is converted by PasswordUtils.getRealPwd, and the same
                                // result goes to the app user and to the "PWD" preference.
                                val desPwd = loginResponse!!.data.desPwd
                                App.getInstance().user.email = email.get()
                                App.getInstance().user.pwd = PasswordUtils.getRealPwd(desPwd)
                                App.getInstance().user.nickName = loginResponse!!.data.nickName
                                App.getInstance().user.gender = loginResponse!!.data.gender
                                App.getInstance().user.birthday = loginResponse!!.data.birthday
                                App.getInstance().user.loginMethod = loginResponse!!.data.loginMethod
                                // netWorkID is converted with toInt() before being stored on App
                                // and saved; the raw value is also written to the "networkId"
                                // preference below.
                                App.getInstance().networkId = loginResponse!!.data.netWorkID.toInt()
                                App.getInstance().saveNetworkId()
                                App.getInstance().user.photoPath = loginResponse!!.data.headIcon
                                LogUtils.e("onComplete simpverify" + App.getInstance().user.email)
                                PreferenceStore.getInstance("annular")
                                    .put("email", email.get()!!)
                                PreferenceStore.getInstance("annular")
                                    .put("PWD", PasswordUtils.getRealPwd(desPwd))
                                PreferenceStore.getInstance("annular")
                                    .put("nickName", loginResponse!!.data.nickName)
                                PreferenceStore.getInstance("annular")
                                    .put("Gender", loginResponse!!.data.gender)
                                PreferenceStore.getInstance("annular")
                                    .put("Birthday", loginResponse!!.data.birthday)
                                PreferenceStore.getInstance("annular")
                                    .put("picPath", loginResponse!!.data.headIcon)
                                PreferenceStore.getInstance("annular")
                                    .put("LoginMethod", loginResponse!!.data.loginMethod)
                                PreferenceStore.getInstance("annular")
                                    .put("networkId", loginResponse!!.data.netWorkID)
                                // A null jobId or countryId is stored as an empty string, so both
                                // keys are always written.
                                if (loginResponse!!.data.jobId != null) PreferenceStore.getInstance(
                                    "annular"
                                )
                                    .put("jobId", loginResponse!!.data.jobId.toString()) else PreferenceStore.getInstance(
                                    "annular"
                                ).put("jobId", "")
                                if (loginResponse!!.data.countryId != null) PreferenceStore.getInstance(
                                    "annular"
                                )
                                    .put(
                                        "countryId",
                                        loginResponse!!.data.countryId.toString()
                                    ) else PreferenceStore.getInstance("annular").put(
                                    "countryId",
                                    ""
                                )

                                // Once everything is saved, the code is passed to RegisterActivity
                                // under "verification_code".
                                val bundle = Bundle()
                                bundle.putString("verification_code", mVerifyCode.get())
                                startActivity(RegisterActivity::class.java,bundle)
                            }
                        }
                    } else {
                        // Failure path: 404 toasts login_tips14, 405 does nothing and 406 fetches
                        // a new token. That token's onComplete calls login() again on code "200".
                        if (null != loginErrorResponse) {
                            when (loginErrorResponse!!.code) {
                                "404" ->
                                    if (context == null) {
                                        ToastUtils2.showShort(R.string.login_tips14)
                                    } else {
                                        ToastUtils2.showShort(context!!.getString(R.string.login_tips14))
                                    }
                                "405" -> {
                                }
                                "406" -> {
                                    getToken()
                                }
                            }
                        }
                    }
                    // Runs after both the success and the failure path, so the dialog is hidden
                    // once the login completes.
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    mShowNoNetworkDialogEvent.value = true
                }

                // Unlike the other requests, this observer does not show the dialog itself.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val jsonString = responseBody.string()
                        // A reply with resultStatus false is parsed a second time as
                        // LoginFailResponse. A reply that does not fit LoginResponse at all is
                        // tried as LoginFailResponse instead. Any other exception, including one
                        // from that second parse, is only printed.
                        try {
                            loginResponse =
                                GsonUtils.fromJson(jsonString, LoginResponse::class.java)
                            LogUtils.e(loginResponse?.code)
                            if (loginResponse != null && !loginResponse!!.resultStatus) {
                                loginErrorResponse =
                                    GsonUtils.fromJson(jsonString, LoginFailResponse::class.java)
                            }
                        } catch (e: JsonSyntaxException) {
                            loginErrorResponse =
                                GsonUtils.fromJson(jsonString, LoginFailResponse::class.java)
                            LogUtils.e(loginErrorResponse)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Public, so the commands and checkVerifyCode's 408 and 201 branches can all request a code.
     * It sends the email with AppConstants.VERIFICA_2 and starts the countdown when the request
     * completes.
     */
    fun getVerifyCode() {
        if (loadingDialog == null) {
            loadingDialog = AlertProgressDialog(
                AppManager.getAppManager().currentActivity(),
                5
            )
        }
        if (context == null) {
            loadingDialog!!.setTitleText(getApplication<Application>().getString(R.string.loading))
        } else {
            loadingDialog!!.setTitleText(context!!.getString(R.string.loading))
        }
        loadingDialog!!.setCancelable(false)

        TokenApi.getVerificationCode(
            email.get()!!,
            AppConstants.VERIFICA_2,
            object : Observer<ResponseBody> {
                override fun onComplete() {
                    loadingDialog!!.dismiss()
                    // The countdown starts on completion whatever CODE the reply carried,
                    // including 404.
                    countdownSeconds = 60
                    isEnable.set(false)
                    mTimer.set("${countdownSeconds}S")
                    // Example: the label becomes "60S"; one tick later it reads "59S". After 60
                    // ticks the count reaches 0, and the label and button reset.
                    handler.postDelayed(countdownRunnable, 1000)
                }

                override fun onError(e: Throwable) {
                    loadingDialog!!.dismiss()
                    mShowNoNetworkDialogEvent.value = true

                    // 重置倒计时，恢复button点击状态为可利用，按钮显示为GET
                    countdownSeconds = 0
                    isEnable.set(true)

                    // Restores the idle label immediately, so a failed request leaves no countdown
                    // visible.
                    if (context == null) {
                        mTimer.set(getApplication<Application>().getString(R.string.verify_one))
                    } else {
                        mTimer.set(context!!.getString(R.string.verify_one))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.show()
                    }
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val jsonString = responseBody.string()
                        val mLoginJsonObject = JsonParser.parseString(jsonString) as JsonObject
                        val mCode = mLoginJsonObject["CODE"].asString
                        // 200 toasts that the code was sent and fires mShowVerifyCodeTipsEvent;
                        // 404 toasts common_fail; other codes stay silent.
                        when (mCode.toInt()) {
                            200 -> {
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.tips_verify_sent)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.tips_verify_sent))
                                }
                                mShowVerifyCodeTipsEvent.call()
                            }
                            404 ->
                                if (context == null) {
                                    ToastUtils2.showShort(R.string.common_fail)
                                } else {
                                    ToastUtils2.showShort(context!!.getString(R.string.common_fail))
                                }
                            else -> {
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })

    }

    //发短信倒计时
    private val countdownRunnable: Runnable = object : Runnable {
        // Decrements first. At 0 or below it restores the idle label and re-enables the button
        // without rescheduling, which ends the loop. Otherwise it shows the new count and posts
        // itself again one second later.
        override fun run() {
            countdownSeconds--
            if (countdownSeconds <= 0) {
                // 重置倒计时，恢复button点击状态为可利用，按钮显示为GET
                if (context == null)
                    mTimer.set(getApplication<Application>().getString(R.string.verify_one))
                else
                    mTimer.set(context!!.getString(R.string.verify_one))
                isEnable.set(true)
            } else {
                mTimer.set("${countdownSeconds.toString()}S")
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Stores the context used for strings and resets the button label to verify_one. Passing null
     * only clears the context and leaves the label as it is.
     */
    fun setContext(application: Context?) {
        context = application
        if (context != null) mTimer.set(context!!.getString(R.string.verify_one))
    }

    /**
     * Needs tokenResponse and its data to be present; it is called only after getToken's code
     * "200" check.
     */
    private fun saveToken() {
        App.getInstance().token = tokenResponse!!.data.token
    }

    /**
     * context is still null while init runs, since it can be set only through setContext after
     * construction. The label therefore always comes from the application here.
     */
    init {
        if (context == null)
            mTimer.set(application.getString(R.string.verify_one))
        else
            mTimer.set(context!!.getString(R.string.verify_one))

        onBack = BindingCommand<Any>(
            //返回键事件
            BindingAction {
                finish()
            })


        // Requests a code only when checkEmailValue passes.
        commandGetCode = BindingCommand<Any>(
            BindingAction {
                if (checkEmailValue()) {
                    getVerifyCode()
                }
            })

        // Hands the canonical class name of VerifyNotReceivedFragment to startContainerActivity.
        commandNotReceived = BindingCommand<Any>(
            BindingAction {
                startContainerActivity(VerifyNotReceivedFragment::class.java.canonicalName)
            }
        )

        commandNext = BindingCommand<Any>(
            BindingAction {
                // Email and password change pages check only the code; the email is not examined
                // on this branch. Other pages check the email first.
                if (pageType == PAGE_TYPE_1 || pageType == PAGE_TYPE_2) {
                // The code must be exactly six characters. For example, "12345" or "1234567" sets
                // login_tips5 and stops, while "abcdef" passes because the content is not checked.
                if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
                    clearErrorVisibility.set(View.VISIBLE)
                    if (context == null) {
                        errorInfo.set(getApplication<Application>().getString(R.string.login_tips5))
                    } else {
                        errorInfo.set(context!!.getString(R.string.login_tips5))
                    }
                    return@BindingAction
                }
                checkVerifyCode()
                return@BindingAction
            }
                // 邮箱验证
                val emailFlag = email.get()!!.contains("@")
                // Only the "@" is tested: "user" sets login_tips4 and stops, while "u@" passes.
                // email is dereferenced with !! above.
                if (!emailFlag) {
                    clearErrorVisibility.set(View.VISIBLE)
                    if (context == null) {
                        errorInfo.set(getApplication<Application>().getString(R.string.login_tips4))
                    } else {
                        errorInfo.set(context!!.getString(R.string.login_tips4))
                    }
                    return@BindingAction
                }
                //验证码验证
                if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
                    clearErrorVisibility.set(View.VISIBLE)
                    if (context == null) {
                        errorInfo.set(getApplication<Application>().getString(R.string.login_tips5))
                    } else {
                        errorInfo.set(context!!.getString(R.string.login_tips5))
                    }
                    return@BindingAction
                }
                // Reached only with an email containing "@" and a six-character code; the server's
                // CODE decides what happens next.
                checkVerifyCode()

            })
    }

}
