/*
 * Retrofit declarations for two firmware requests, each returned as an RxJava Observable of the
 * raw response body.
 */
package unnamed;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The firmware calls of the cloud server (bluetoothlight/app/v1/home/devices/), as FirmwareUtils makes them.
 */
public interface FirmwareService {
    @GET("getFirmwareInfo")
    Observable<ResponseBody> getFirmwareInfo(@Query("projectName") String projectName, @Query("updateType") String updateType, @Query("appSource") int appSource);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFirmwareFile(@Url String url);
}
