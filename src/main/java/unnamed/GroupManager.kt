/*
 * Singleton that sends group requests (get, edit, add, delete) through one lazily built Retrofit
 * service. Every public method first calls createService, then builds a JsonObject holding
 * emailName and the common params, plus group info from the list for the three editing calls, and
 * turns it into a request body. The shared service field must be set by createService before the
 * methods dereference it with !!. With onMainThread true, the call runs on the io scheduler and
 * results reach the observer on the Android main thread. Otherwise the observer is subscribed
 * directly, so the plain RxJava2CallAdapterFactory runs the call synchronously on the caller's
 * thread.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object GroupManager {
    /**
     * Null until the first createService call, which then keeps one instance for every later
     * request.
     */
    private var service: GroupService? = null

    private fun createService() {
        // The null check builds the client and Retrofit only once, so repeated calls reuse the
        // same service.
        if (service == null) {
            // Retrofit resolves each endpoint path relative to this base, which needs a trailing
            // slash so endpoints land under Group/.
            val retrofit = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Group/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                    OkHttpClient.Builder().addInterceptor(Interceptor(fun(chain): Response {
                        // Application interceptor that only logs: the URL, each header, the body
                        // content type, then the response status.
                        val request = chain.request()
                        LogUtils.d(request.url())
                        for (name in request.headers().names()) {
                            LogUtils.d(name, request.header(name))
                        }
                        // Bodiless requests return a null body, so the content type is logged only
                        // when a body exists.
                        request.body()?.let { body -> LogUtils.d(body.contentType()) }
                        // The response is passed back unchanged, so the observer still gets the
                        // full ResponseBody.
                        val response = chain.proceed(request)
                        LogUtils.d(response.code(), response.message(), response.toString())
                        return response
                    })).build()
                )
                .build()

            this.service = retrofit.create(GroupService::class.java)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getGroup(emailName: String, onMainThread: Boolean = false, observer: Observer<ResponseBody>) {
        // 创建retrofit service
        createService()

        // 拼装传递的参数
        val jsonObject = JsonObject().apply {
            addProperty("emailName", emailName)
            // The common params are written into the same object, next to emailName.
            CommonParams.addCommonParam(this)
        }

        // 传递json
        if (onMainThread) service!!.getGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        else service!!.getGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))?.subscribe(observer)
    }

    /**
     * Sends the same base payload as getGroup plus the list's group info. If the service returns
     * null, the ?. chain subscribes nothing and the observer is never called.
     */
    @JvmStatic
    @JvmOverloads
    fun editGroup(
        emailName: String,
        list: List<GroupEntity>,
        onMainThread: Boolean = false,
        observer: Observer<ResponseBody>
    ) {
        // 创建retrofit service
        createService()

        // 拼装传递的参数
        val jsonObject = JsonObject().apply {
            addProperty("emailName", emailName)
            CommonParams.addCommonParam(this)
            // How the list entries are laid out in the JSON is decided by GroupInfoHelper for
            // edits.
            GroupInfoHelper.addInfoByEdit(this, list)
        }

        // 传递json
        if (onMainThread) service!!.editGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
        else service!!.editGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))?.subscribe(observer)
    }

    /**
     * Same flow as editGroup, but the list goes through the add variant of the helper.
     */
    @JvmStatic
    @JvmOverloads
    fun addGroup(
        emailName: String,
        list: List<GroupEntity>,
        onMainThread: Boolean = false,
        observer: Observer<ResponseBody>
    ) {
        // 创建retrofit service
        createService()

        // 拼装传递的参数
        val jsonObject = JsonObject().apply {
            addProperty("emailName", emailName)
            CommonParams.addCommonParam(this)
            GroupInfoHelper.addInfoByAdd(this, list)
        }

        // Logs the whole payload at error level before sending, including emailName and the common
        // params.
        LogUtils.e("add group:$jsonObject")

        // 传递json
        if (onMainThread) service!!.addGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)
        else service!!.addGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))?.subscribe(observer)
    }

    /**
     * Same flow as addGroup, but the list goes through the delete variant of the helper and the
     * delete endpoint is used.
     */
    @JvmStatic
    @JvmOverloads
    fun deleteGroup(
        emailName: String,
        list: List<GroupEntity>,
        onMainThread: Boolean = false,
        observer: Observer<ResponseBody>
    ) {
        // 创建retrofit service
        createService()

        // 拼装传递的参数
        val jsonObject = JsonObject().apply {
            addProperty("emailName", emailName)
            CommonParams.addCommonParam(this)
            GroupInfoHelper.addInfoByDelete(this, list)
        }

        // Logs the full delete payload at error level.
        LogUtils.e(jsonObject.toString())

        // 传递json
        if (onMainThread) service!!.deleteGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)
        else service!!.deleteGroup(JsonRequestUtils.toJsonRequestBody(jsonObject))?.subscribe(observer)
    }
}
