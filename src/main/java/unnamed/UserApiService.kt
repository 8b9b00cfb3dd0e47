package unnamed

import io.reactivex.a
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApiService {

    /**
     * Body-based calls post the caller's RequestBody as given, so its content type and encoding
     * are set where that body is built.
     */
    @POST("showAi")
    fun showAi(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("SignOut")
    fun signOut(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("GetUserInfo")
    fun getPersonal(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("IsSetPassword")
    fun isSetPassword(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("ChangeUserInfo")
    fun resetPersonal(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("UploadAvatar")
    fun setPersonalIcon(@Body requestBody: RequestBody): a<ResponseBody>?

    @FormUrlEncoded
    @POST("LogoutUser")
    fun logoutUser(@Field("emailName") emailName: String): a<ResponseBody>?

    @FormUrlEncoded
    @POST("LogoutVerification")
    fun checkLogoutVerificationCode(@Field("emailName") emailName: String,@Field("VerificationCode") verificationCode: String): a<ResponseBody>?

    @POST("TokenIsValid")
    fun isTokenValid(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("Login")
    fun login(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("LoginByGoogle")
    fun googleLogin(@Body requestBody: RequestBody): a<ResponseBody>?

    @POST("GetAccessToken")
    fun getAccessToken(@Body requestBody: RequestBody): a<ResponseBody>?

    @FormUrlEncoded
    @POST("GetVerificationCode")
    fun getVerificationCode(@Field("emailName") emailName: String, @Field("vtype") vtype: String): a<ResponseBody>?

    @FormUrlEncoded
    @POST("MailVerification")
    fun checkVerificationCode(@Field("emailName") emailName: String,@Field("VerificationCode") verificationCode: String): a<ResponseBody>?

    @FormUrlEncoded
    @POST("ResetPwd")
    fun resetPassword(@Field("emailName") emailName: String,@Field("NewPwd") password:String,@Field("VerificationCode") verificationCode: String): a<ResponseBody>?

    @POST("ChangePwd")
    fun changePassword(@Body requestBody: RequestBody): a<ResponseBody>?
}
