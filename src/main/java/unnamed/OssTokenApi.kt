/*
 * Requests temporary file-store keys for an account by POSTing a JSON body to GetOssToken. The
 * Retrofit service is built lazily once under a lock and then reused. getOssToken adds the email
 * and the shared common parameters, then subscribes the caller's observer, which receives the raw
 * reply body.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import soldafen.nginx.annularlight.utils.OKHttpUtils

/**
 * Temporary keys (STS) of the file store for the signed-in account (appserver/Oss/).
 */
object OssTokenApi {
    interface OssTokenService {
        @POST("GetOssToken")
        fun getOssToken(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    private var service: OssTokenService? = null

    /**
     * The lock stops two first callers from building two services; every later call returns the
     * cached one.
     */
    @Synchronized
    private fun service(): OssTokenService {
        if (service == null) {
            service = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Oss/"))
                .client(OKHttpUtils.buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OssTokenService::class.java)
        }
        return service!!
    }

    @JvmStatic
    fun getOssToken(emailName: String, observer: Observer<in ResponseBody>) {
        val json = JsonObject().apply {
            addProperty("emailName", emailName)
            CommonParams.addCommonParam(this)
        }
        // No scheduler is set here. RxJava2CallAdapterFactory.create() makes the call run on the
        // thread that subscribes.
        service().getOssToken(JsonRequestUtils.toJsonRequestBody(json)).subscribe(observer)
    }
}
