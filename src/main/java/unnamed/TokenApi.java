/*
 * Wraps the account endpoints of UserApiService in static methods that build the request, get the
 * current service instance and subscribe the caller's observer. Calls with a JSON body start from
 * params, which sets the email and the common parameters before the call adds its own keys. The
 * other calls pass their arguments straight to the service method. The service is fetched again at
 * every call, so a changed server address applies to the next request.
 */
package unnamed;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import soldafen.nginx.annularlight.utils.OKHttpUtils;

/**
 * Account calls of the cloud server (UserApiService). Each runs on the io scheduler and reports to
 * the observer on the main thread, which the screens' observers need.
 */
public class TokenApi {
    /**
     * Shared by all callers and read or written only inside the synchronized service(), so two
     * threads never build it at the same time.
     */
    private static UserApiService service;
    private static String serviceUrl;

    /** Built again when the one server setting (ServerUrls) points elsewhere, so the calls follow it. */
    private static synchronized UserApiService service() {
        String url = ServerUrls.of("https://support.vendor.example/appserver/Login/");
        // Built on first use, or when the address differs from serviceUrl. Requests already
        // subscribed keep the old instance, and the next call uses the new one.
        if (service == null || !url.equals(serviceUrl)) {
            serviceUrl = url;
            service = new Retrofit.Builder().baseUrl(url)
                    .client(OKHttpUtils.buildClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(UserApiService.class);
        }
        return service;
    }

    private static void run(Observable<ResponseBody> call, Observer<ResponseBody> observer) {
        // With subscribeOn and observeOn in this order, only the observer's onSubscribe runs on
        // the calling thread.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static JsonObject params(String email) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("emailName", email);
        // The common parameters are added after emailName, so if they share a key, the later value
        // replaces the earlier one.
        CommonParams.addCommonParam(jsonObject);
        return jsonObject;
    }

    public static void getAccessToken(String email, Observer<ResponseBody> observer) {
        run(service().getAccessToken(JsonRequestUtils.toJsonRequestBody(params(email))), observer);
    }

    public static void isTokenValid(String email, Observer<ResponseBody> observer) {
        run(service().isTokenValid(JsonRequestUtils.toJsonRequestBody(params(email))), observer);
    }

    public static void login(String email, String pwd, Observer<ResponseBody> observer) {
        login(email, pwd, null, observer);
    }

    /**
     * With a null password and a code from the mail this logs in by code (and signs up a new email).
     */
    public static void login(String email, String pwd, String verificationCode, Observer<ResponseBody> observer) {
        JsonObject jsonObject = params(email);
        // A null pwd or verificationCode is still written, as a JSON null under its key.
        jsonObject.addProperty("Pwd", pwd);
        jsonObject.addProperty("VerificationCode", verificationCode);
        run(service().login(JsonRequestUtils.toJsonRequestBody(jsonObject)), observer);
    }

    public static void loginGoogle(String email, String idToken, Observer<ResponseBody> observer) {
        JsonObject jsonObject = params(email);
        jsonObject.addProperty("IdToken", idToken);
        run(service().googleLogin(JsonRequestUtils.toJsonRequestBody(jsonObject)), observer);
    }

    public static void getVerificationCode(String email, String vtype, Observer<ResponseBody> observer) {
        // This call and the other non-JSON calls skip params, so no common parameters are added.
        // The arguments go to UserApiService as given.
        run(service().getVerificationCode(email, vtype), observer);
    }

    public static void checkVerificationCode(String email, String verificationCode, Observer<ResponseBody> observer) {
        run(service().checkVerificationCode(email, verificationCode), observer);
    }

    public static void resetPassword(String email, String password, String verificationCode, Observer<ResponseBody> observer) {
        run(service().resetPassword(email, password, verificationCode), observer);
    }

    public static void changePassword(String email, String newPwd, String oldPwd, Observer<ResponseBody> observer) {
        JsonObject jsonObject = params(email);
        // Neither password is checked here. Both go into the body as given.
        jsonObject.addProperty("NewPwd", newPwd);
        jsonObject.addProperty("OldPwd", oldPwd);
        run(service().changePassword(JsonRequestUtils.toJsonRequestBody(jsonObject)), observer);
    }

    public static void setInfo(String email, String nickName, String gender, String jobId, String countryId, Observer<ResponseBody> observer) {
        JsonObject jsonObject = params(email);
        jsonObject.addProperty("nickName", nickName);
        jsonObject.addProperty("Gender", gender);
        jsonObject.addProperty("jobId", jobId);
        // All four values are sent as strings, and a null one as a JSON null. The service method
        // used is resetPersonal.
        jsonObject.addProperty("countryId", countryId);
        run(service().resetPersonal(JsonRequestUtils.toJsonRequestBody(jsonObject)), observer);
    }

    public static void setPersonIcon(String email, String imageBase64, Observer<ResponseBody> observer) {
        JsonObject jsonObject = params(email);
        // The image string is sent as given under imageData. No encoding happens here.
        jsonObject.addProperty("imageData", imageBase64);
        run(service().setPersonalIcon(JsonRequestUtils.toJsonRequestBody(jsonObject)), observer);
    }

    public static void logoutUser(String email, Observer<ResponseBody> observer) {
        run(service().logoutUser(email), observer);
    }

    /** Whether the account may use the AI assistant (Data 1) or not (0). */
    public static void showAi(String email, Observer<ResponseBody> observer) {
        run(service().showAi(JsonRequestUtils.toJsonRequestBody(params(email))), observer);
    }

    public static void checkLogoutVerificationCode(String email, String verificationCode, Observer<ResponseBody> observer) {
        run(service().checkLogoutVerificationCode(email, verificationCode), observer);
    }
}
