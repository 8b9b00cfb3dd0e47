/*
 * Makes network calls through FirmwareService and maps a product code to an update-mode label.
 * getFirmwareInfo sends a project and mode and hands the raw response body to the caller's
 * Observer. downloadFile fetches a url and runs a caller-supplied Function on the body. Each
 * network call builds its own Retrofit with a Gson converter, an RxJava2 call adapter and an
 * OkHttp client whose interceptor logs the request. The call then runs on the io scheduler, and
 * the Observer hears back on the Android main thread. The only shared state is the static base URL
 * string, which is passed through ServerUrls.of.
 */
package unnamed;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirmwareUtils {
    private static String baseUrl = "https://support.lightmaker.example/bluetoothlight/app/v1/home/devices/";

    public static void getFirmwareInfo(String project,
                                       String mode,
                                       Observer<ResponseBody> consumer) {
        Log.e("TAG", "getFirmwareInfo--->33333projectName" + project + "--updateType--->"+ mode);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.of(baseUrl)).
                addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        LogUtils.d(request.url());
                        for (String name : request.headers().names()) {
                            LogUtils.e(name, request.header(name));
                        }
                        RequestBody body = request.body();
                        if (body != null) {
                            LogUtils.e(body.contentType());
                        }
                        // The response comes back unchanged after its code and message are logged.
                        // Logging does not read the body, so the body is still available
                        // downstream.
                        Response response = chain.proceed(request);
                        LogUtils.d(response.code(), response.message(), response.toString());
                        return response;
                    }
                }).build()).
                build();

        FirmwareService service = retrofit.create(FirmwareService.class);
        // The request runs on the io scheduler, and consumer's callbacks arrive on the main
        // thread, so consumer may update views directly.
        service.getFirmwareInfo(project,mode,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 下载固件文件
     */
    public static void downloadFile(String url, Function<ResponseBody, Boolean> action, Observer<Boolean> consumer) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.of(baseUrl)).
                addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        LogUtils.d(request.url().host(),request.toString());
                        return chain.proceed(request);
                    }
                }).build()).
                build();
        FirmwareService service = retrofit.create(FirmwareService.class);
        // action runs on an io thread, so it can read the body stream away from the main thread.
        // Only its Boolean result reaches consumer on the main thread. If action throws, consumer
        // receives onError instead.
        service.downloadFirmwareFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 根据产品获取升级模式
     *
     * @param productCode product code
     * @return 升级模式
     */
    public static String getUpdateType(int productCode) {

        String updateType = null;
        // A mode of 1 yields "DFU" and 2 yields "OTA". Any other value, for example 0, falls to
        // default and returns null, so callers must handle null.
        switch (DeviceConfigUtil.getFirmwareUpdateMode(productCode)) {
            case 1:
                updateType = "DFU";
                break;
            case 2:
                updateType = "OTA";
                break;
            default:
                break;
        }
        return updateType;
    }


}
