/*
 * Sends a string of device addresses to a server as a JSON body and passes the server's raw reply
 * to the caller's observer. Each call builds a fresh Retrofit client whose OkHttp interceptor logs
 * the outgoing URL, method, headers and body content type, then the response status. The request
 * runs on the RxJava io scheduler, and the observer is called on the Android main thread, so it
 * may touch views.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BluetoothUploader {

    public static void uploadMac(String macs, Observer<ResponseBody> observer) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.of("http://devices.example//bluetoothlight/web/devices/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request req = chain.request();
                    LogUtils.e(req.url(), req.method());
                    for (String name : req.headers().names()) {
                        LogUtils.e(name, req.header(name));
                    }
                    RequestBody requestBody = req.body();
                    if (requestBody != null) LogUtils.e(requestBody.contentType());

                    // proceed is called once and its response is returned unchanged; only status
                    // fields are logged, so the body is left unread for the observer.
                    Response resp = chain.proceed(req);
                    LogUtils.e(resp.code(), resp.message(), resp.toString());
                    return resp;
                }).build())
                .build();
        UploadApi api = retrofit.create(UploadApi.class);
        // macs is sent verbatim; nothing here checks that it is valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), macs);
        try {
            // contentLength is declared to throw IOException; if it fails, the stack trace is
            // printed and the upload still goes ahead.
            LogUtils.e(body.contentType().toString(), body.contentLength(), body.isDuplex(), body.isOneShot());
        } catch (IOException e) {
            e.printStackTrace();
        }
        api.uploadMac(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
