/*
 * Retrofit calls to check for the newest app release and to download a file. Both return the raw
 * ResponseBody for the caller to parse or write. The download is marked @Streaming so the body is
 * not held in memory, and its @Url replaces the base URL with the address given.
 */
package unnamed

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app release calls of the cloud server (bluetoothlight/app/v1/home/system/).
 */
interface AppUpdateApi {
    /**
     * Sends osType, appSource and versionCode as query parameters on a GET to getAppVersion,
     * relative to the client's base URL.
     */
    @GET("getAppVersion")
    fun getAppUpdate(@Query("osType") osType: String, @Query("appSource") appSource: Int, @Query("versionCode") versionCode: String): Observable<ResponseBody>?

    @Streaming
    @GET
    fun downloadApkFile(@Url url: String?): Observable<ResponseBody>?
}
