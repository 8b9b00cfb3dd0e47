/*
 * Retrofit interface with one POST call. The body is sent as given, and the reply comes back
 * unparsed on an Observable.
 */
package unnamed;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device MAC upload of the cloud server (bluetoothlight/web/devices/), as BluetoothUploader makes it.
 */
public interface UploadApi {
    @POST("uploadMac")
    Observable<ResponseBody> uploadMac(@Body RequestBody body);
}
