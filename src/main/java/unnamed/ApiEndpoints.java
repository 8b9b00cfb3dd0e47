/*
 * Declares the HTTP calls that Retrofit turns into a client. Each method sends a POST to a path
 * relative to the client's base URL and returns an RxJava Observable that emits the decoded reply.
 * Most methods send the map entries as form-encoded fields. The feedback call also has a multipart
 * form. Login, verification-code, logout, device-list and product-document calls wrap their
 * payload in ApiResponse or DeviceResponse.
 */
package unnamed;

import java.util.Map;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiEndpoints {
   /**
    * ApiResponse is used raw here, so the payload type is not checked for this reply.
    */
   @FormUrlEncoded
   @POST("Login/MailVerification")
   io.reactivex.Observable<ApiResponse> verifyCode(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("Login/Login")
   io.reactivex.Observable<ApiResponse<User>> userLogin(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("Login/ChangePwd")
   io.reactivex.Observable<Object> userChangePwd(@FieldMap Map<String, String> params);

   /**
    * Same path as the multipart variant below, but it sends the feedback as plain form fields from
    * the map.
    */
   @FormUrlEncoded
   @POST("Feedback/SaveFeedback")
   io.reactivex.Observable<Object> userReportCommit1(@FieldMap Map<String, String> params);

   /**
    * Each part name is the field name the server receives, and each value is sent as its own
    * multipart body.
    */
   @Multipart
   @POST("Feedback/SaveFeedback")
   io.reactivex.Observable<Object> userReportCommit(@Part("emailName") RequestBody emailName, @Part("FeedbackContent") RequestBody feedbackContent, @Part("imageData") RequestBody imageData);

   @FormUrlEncoded
   @POST("Login/LogoutUser")
   io.reactivex.Observable<ApiResponse> logoutUser(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("Device/GetUserDevice")
   io.reactivex.Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("ProductDoc/GetProductDoc")
   io.reactivex.Observable<ApiResponse<ProductDoc>> GetProductDoc(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("Login/GetVerificationCode")
   io.reactivex.Observable<ApiResponse> getVerifyCode(@FieldMap Map<String, String> params);

   @FormUrlEncoded
   @POST("Login/LogoutVerification")
   io.reactivex.Observable<ApiResponse> logoutVerifyCode(@FieldMap Map<String, String> params);
}
