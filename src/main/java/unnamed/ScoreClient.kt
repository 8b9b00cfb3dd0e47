/*
 * Sends a start-dialog request to a score server and delivers the response to the caller's
 * observer. showStart builds one shared Retrofit service on first use, with Gson conversion,
 * RxJava2 calls and an OkHttp client that logs traffic. It then puts emailName, clientVersion and
 * the common parameters into one JSON body. The request runs on the IO scheduler, and its result
 * is observed on the Android main thread.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ScoreClient {
    private var apiService: ScoreService? = null

    private fun createService() {
        // The service is built only once and reused, so later calls return here.
        if (apiService != null) return
        apiService = Retrofit.Builder()
            .baseUrl(ServerUrls.of("https://support.example/appserver/Score/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    // Logs the request URL, headers and body type, then the response status
                    .addInterceptor { chain ->
                        val request = chain.request()
                        LogUtils.d(request.url())
                        val headerNames = request.headers().names()
                        for (headerName in headerNames) {
                            LogUtils.d(headerName, request.header(headerName))
                        }
                        val requestBody = request.body()
                        if (requestBody != null) {
                            LogUtils.d(requestBody.contentType())
                        }
                        // proceed sends the request, and the response is logged and returned
                        // unchanged.
                        val response = chain.proceed(request)
                        LogUtils.d(response.code(), response.message(), response.toString())
                        response
                    }
                    .build()
            )
            .build()
            .create(ScoreService::class.java)
    }

    @JvmStatic
    fun showStart(emailName: String?, clientVersion: String?, observer: Observer<ResponseBody>?) {
        createService()
        val apiData = JsonObject()
        apiData.addProperty("emailName", emailName)
        apiData.addProperty("clientVersion", clientVersion)
        CommonParams.addCommonParam(apiData)
        // If observer is null, the non-null assertion throws NullPointerException before anything
        // subscribes. In that case the request is never sent.
        apiService!!.showStartDialog(JsonRequestUtils.toJsonRequestBody(apiData))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }
}
