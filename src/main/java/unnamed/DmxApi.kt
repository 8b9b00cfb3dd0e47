/*
 * Sends the effect requests to the cloud server through one Retrofit service, built on first use,
 * and hands each reply body to the caller's observer. Every public call builds a JSON object with
 * params (the account name, the common parameters and, for calls that carry effects, the item
 * list), turns it into a request body and posts it to the endpoint named in EffectService. The
 * Gson converter and the RxJava2 call adapter are what let each service method return an
 * Observable of the raw ResponseBody, which the call then subscribes the observer to.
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
 * The account's light effects (DMX) on the cloud server (appserver/Effect/), the system effects and
 * sharing effects with another account. Each call runs on the calling thread and reports there.
 */
object DmxApi {
    interface EffectService {
        @POST("GetEffect")
        fun getEffect(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("AddEffect")
        fun addEffect(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("EditEffect")
        fun editEffect(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("DeleteEffect")
        fun deleteEffect(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("GetSysDmx")
        fun getSysDmx(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("ShareDmxEffect")
        fun shareDmxEffect(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    /**
     * Null until the first request; only service() reads or writes it, and always under the
     * object's lock.
     */
    private var service: EffectService? = null

    @Synchronized
    private fun service(): EffectService {
        if (service == null) {
            service = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Effect/"))
                .client(OKHttpUtils.buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(EffectService::class.java)
        }
        return service!!
    }

    /**
     * A null emailName is stored as a JSON null by Gson's addProperty, while a null list adds no
     * item array at all; that is how getEffect and getSysDmx send only the name and the common
     * parameters.
     */
    private fun params(emailName: String?, list: List<Any>?) = JsonObject().apply {
        addProperty("emailName", emailName)
        CommonParams.addCommonParam(this)
        if (list != null) JsonRequestUtils.addItems(this, "RequestEffectItem", list, "effectId")
    }

    /**
     * The call returns what subscribe(observer) returns, which is Unit, so results and errors
     * arrive only through the observer.
     */
    @JvmStatic
    fun getEffect(emailName: String, observer: Observer<in ResponseBody>) =
        service().getEffect(JsonRequestUtils.toJsonRequestBody(params(emailName, null))).subscribe(observer)

    @JvmStatic
    fun addEffect(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().addEffect(JsonRequestUtils.toJsonRequestBody(params(emailName, list))).subscribe(observer)

    @JvmStatic
    fun editEffect(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().editEffect(JsonRequestUtils.toJsonRequestBody(params(emailName, list))).subscribe(observer)

    @JvmStatic
    fun deleteEffect(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().deleteEffect(JsonRequestUtils.toJsonRequestBody(params(emailName, list))).subscribe(observer)

    @JvmStatic
    fun getSysDmx(emailName: String?, observer: Observer<in ResponseBody>) =
        service().getSysDmx(JsonRequestUtils.toJsonRequestBody(params(emailName, null))).subscribe(observer)

    /** Gives the effects (already in the file store) to the account toEmail. */
    @JvmStatic
    fun shareDmxEffect(toEmail: String, fromUserEmail: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().shareDmxEffect(JsonRequestUtils.toJsonRequestBody(params(fromUserEmail, list).apply { addProperty("toEmail", toEmail) }))
            .subscribe(observer)
}
