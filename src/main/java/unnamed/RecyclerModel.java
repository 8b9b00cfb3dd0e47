/*
 * Implements ApiService by forwarding every call unchanged to the ApiService it was built with,
 * returning that service's RxJava Observable. A single instance is shared through a static field.
 */
package unnamed;

import java.util.Map;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

import okhttp3.RequestBody;

public class RecyclerModel extends DataModel implements ApiService {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile RecyclerModel instance = null;
    private ApiService service;

    private RecyclerModel(ApiService apiService) {
        this.service = apiService;
    }

    /**
     * Only the first call's argument is used. Later calls return the existing instance and ignore
     * apiService, even if it differs.
     */
    public static RecyclerModel getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (RecyclerModel.class) {
                // The check is repeated under the lock so that two threads racing past the first
                // check do not build two instances.
                if (instance == null) {
                    instance = new RecyclerModel(apiService);
                }
            }
        }
        return instance;
    }

    @Override
    public io.reactivex.Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> map) {
        // Each method returns the service's Observable directly, adding no scheduling, error
        // handling or caching.
        return this.service.GetProductDoc(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse<User>> UserLogin(Map<String, String> map) {
        return this.service.UserLogin(map);
    }

    @Override
    public io.reactivex.Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> map) {
        return this.service.getUserAllDevices(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> getVerifyCode(Map<String, String> map) {
        return this.service.getVerifyCode(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> logoutUser(Map<String, String> map) {
        return this.service.logoutUser(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> logoutVerifyCode(Map<String, String> map) {
        return this.service.logoutVerifyCode(map);
    }

    @Override
    public io.reactivex.Observable<Object> userChangePwd(Map<String, String> map) {
        return this.service.userChangePwd(map);
    }

    @Override
    public io.reactivex.Observable<Object> userReportCommit(RequestBody requestBody, RequestBody requestBody2, RequestBody requestBody3) {
        // The three request bodies are passed on in the order they arrive.
        return this.service.userReportCommit(requestBody, requestBody2, requestBody3);
    }

    @Override
    public io.reactivex.Observable<Object> userReportCommit1(Map<String, String> hashMap) {
        return this.service.userReportCommit1(hashMap);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> verifyCode(Map<String, String> map) {
        return this.service.verifyCode(map);
    }
}
