/*
 * Queries an update endpoint and downloads a file through a new Retrofit client built on each
 * call. Network work runs on the RxJava io scheduler, and results are delivered on the Android
 * main thread. getAppUpdate passes the raw ResponseBody straight to the caller's Observer.
 * downloadFile first runs the body through the caller's Function on an io thread, then emits the
 * Boolean it returns. The object holds no fields, so the calls share no state.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AppUpdateService {
    private fun getOSType(): String {
        return "ANDROID"
    }

    fun getAppUpdate(callback: Observer<ResponseBody>?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerUrls.of("https://support.example/bluetoothlight/app/v1/home/system/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor {
                val request = it.request()
                LogUtils.d(request.url())
                for (key in request.headers().names()) {
                    // Logs each request header as a name and value pair at error level.
                    LogUtils.e(key, request.header(key))
                }
                if (request.body() != null)
                    LogUtils.e(request.body()?.contentType())
                val response: Response = it.proceed(request)
                LogUtils.d(response.code(), response.message(), response.toString())
                // Returns the response unchanged, so the interceptor only logs.
                response
            }.build())
            .build()

        val appService: AppUpdateApi =
            retrofit.create(AppUpdateApi::class.java)
        // If the API returns null, the safe calls skip the whole chain and the callback is never
        // notified.
        val call = appService.getAppUpdate(getOSType(), 0, "5.6.6")
        // The callback must be non-null. The !! throws before subscribing, so no request is sent.
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(callback!!)
    }

    fun downloadFile(url: String?, adapter: Function<ResponseBody, Boolean>?, onResult: Observer<Boolean>?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerUrls.of("https://support.example/bluetoothlight/app/v1/home/system/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor {
                val request = it.request()
                LogUtils.d(request.url().host(), request.toString())
                it.proceed(request)
            }.build())
            .build()
        val appService: AppUpdateApi =
            retrofit.create(AppUpdateApi::class.java)
        val call = appService.downloadApkFile(url)
        // Switching to io before map keeps the adapter's reading of the body off the main thread.
        // Only its Boolean result crosses to the main thread.
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.map(adapter)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(onResult!!)
    }
}
