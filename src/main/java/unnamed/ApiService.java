/*
 * Declares the account, device, document and report calls, each returning an RxJava Observable
 * that the caller subscribes to. Most calls take their parameters as a string map.
 * userReportCommit instead takes three RequestBody parts, one each for description, brightness and
 * image. The response types differ per call: login wraps a User, the device list comes in
 * DeviceResponse of NewrBleDevice, and the report and password calls yield a plain Object.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

/**
 * The calls of ApiEndpoints as ApiGateway and RecyclerModel offer them.
 */
public interface ApiService {
    Observable<ApiResponse<User>> UserLogin(Map<String, String> map);

    Observable<ApiResponse> verifyCode(Map<String, String> map);

    Observable<ApiResponse> getVerifyCode(Map<String, String> map);

    Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> map);

    Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> map);

    Observable<Object> userReportCommit(RequestBody description, RequestBody brightness, RequestBody image);

    Observable<Object> userReportCommit1(Map<String, String> map);

    Observable<ApiResponse> logoutUser(Map<String, String> map);

    Observable<ApiResponse> logoutVerifyCode(Map<String, String> map);

    Observable<Object> userChangePwd(Map<String, String> map);
}
