/*
 * Declares Retrofit POST endpoints for user accounts: login by password or Google, access tokens
 * and token checks, profile data and avatar upload, password set, change and reset, verification
 * codes, sign-out, and the LogoutUser and LogoutVerification pair. Most methods send a RequestBody
 * that the caller builds. The @FormUrlEncoded methods instead send named string fields, such as
 * emailName and VerificationCode, as a URL-encoded form. Retrofit accepts @Field parameters only
 * on methods with that annotation. Every method returns a nullable Observable that emits the raw
 * ResponseBody, so callers parse the result themselves.
 */
package unnamed

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Some method names differ from their paths. For example, getPersonal posts to GetUserInfo and
 * resetPersonal posts to ChangeUserInfo, so match calls to the server by path string.
 */
interface UserApiService {

    /**
     * Like every endpoint here, this path is relative and resolves against the base URL of the
     * Retrofit instance.
     */
    @POST("showAi")
    fun showAi(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("SignOut")
    fun signOut(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("GetUserInfo")
    fun getPersonal(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("IsSetPassword")
    fun isSetPassword(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("ChangeUserInfo")
    fun resetPersonal(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("UploadAvatar")
    fun setPersonalIcon(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @FormUrlEncoded
    @POST("LogoutUser")
    fun logoutUser(@Field("emailName") emailName: String): Observable<ResponseBody>?

    @FormUrlEncoded
    @POST("LogoutVerification")
    fun checkLogoutVerificationCode(@Field("emailName") emailName: String,@Field("VerificationCode") verificationCode: String): Observable<ResponseBody>?

    @POST("TokenIsValid")
    fun isTokenValid(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("Login")
    fun login(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("LoginByGoogle")
    fun googleLogin(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("GetAccessToken")
    fun getAccessToken(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @FormUrlEncoded
    @POST("GetVerificationCode")
    fun getVerificationCode(@Field("emailName") emailName: String, @Field("vtype") vtype: String): Observable<ResponseBody>?

    @FormUrlEncoded
    @POST("MailVerification")
    fun checkVerificationCode(@Field("emailName") emailName: String,@Field("VerificationCode") verificationCode: String): Observable<ResponseBody>?

    @FormUrlEncoded
    @POST("ResetPwd")
    fun resetPassword(@Field("emailName") emailName: String,@Field("NewPwd") password:String,@Field("VerificationCode") verificationCode: String): Observable<ResponseBody>?

    @POST("ChangePwd")
    fun changePassword(@Body requestBody: RequestBody): Observable<ResponseBody>?
}
