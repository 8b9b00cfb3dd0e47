/*
 * Forwards each API call to an ApiEndpoints instance supplied at runtime and exposes the calls
 * through the ApiService interface as one shared object. getInstance always returns the same
 * gateway. buildService must run before any request method, because every method dereferences
 * service directly. Each method returns the endpoint's Observable unchanged, with no scheduling,
 * mapping or error handling added.
 */
package unnamed;

import java.util.Map;

import soldafen.nginx.annularlight.entity.ApiResponse;
import soldafen.nginx.annularlight.entity.DeviceResponse;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.entity.ProductDoc;
import soldafen.nginx.annularlight.entity.User;

import okhttp3.RequestBody;

public class ApiGateway implements ApiService {

    private ApiEndpoints service;

    private ApiGateway() {}

    /**
     * The JVM initializes this holder class only when getInstance first touches it, so the gateway
     * is created lazily and exactly once without explicit locking.
     */
    private static class InstanceHolder {

        private static final ApiGateway instance = new ApiGateway();
    }

    public static ApiGateway getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Replaces the endpoints for all later calls; Observables returned earlier were already
     * obtained from the previous instance.
     */
    public void buildService(ApiEndpoints service) {
        this.service = service;
    }

    /**
     * The capitalized method name comes from ApiService and maps onto the lowercase userLogin
     * endpoint.
     */
    @Override
    public  io.reactivex.Observable<ApiResponse<User>> UserLogin(Map<String, String> map) {
        return service.userLogin(map);
    }

    @Override
    public  io.reactivex.Observable<ApiResponse> verifyCode(Map<String, String> map) {
        return service.verifyCode(map);
    }

    @Override
    public  io.reactivex.Observable<ApiResponse> getVerifyCode(Map<String, String> map) {
        return service.getVerifyCode(map);
    }

    @Override
    public  io.reactivex.Observable<DeviceResponse<NewrBleDevice>> getUserAllDevices(Map<String, String> map) {
        return service.getUserAllDevices(map);
    }

    @Override
    public  io.reactivex.Observable<ApiResponse<ProductDoc>> GetProductDoc(Map<String, String> map) {
        return service.GetProductDoc(map);
    }

    @Override
    public  io.reactivex.Observable<Object> userReportCommit(RequestBody description, RequestBody brightness, RequestBody image) {
        return service.userReportCommit(description, brightness, image);
    }

    @Override
    public  io.reactivex.Observable<Object> userReportCommit1(Map<String, String> map) {
        return service.userReportCommit1(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> logoutUser(Map<String, String> map) {
        return service.logoutUser(map);
    }

    @Override
    public io.reactivex.Observable<ApiResponse> logoutVerifyCode(Map<String, String> map) {
        return service.logoutVerifyCode(map);
    }

    @Override
    public  io.reactivex.Observable<Object> userChangePwd(Map<String, String> map) {
        return service.userChangePwd(map);
    }
}
