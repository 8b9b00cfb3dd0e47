package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.httpservice.JsonDataCallBack
import soldafen.nginx.annularlight.httpservice.SceneWrapperResultData
import soldafen.nginx.annularlight.utils.OKHttpUtils

/**
 * The account's scenes (workspaces) on the cloud server. The batch calls and getSceneList block
 * and return the parsed reply, so they run on the sync threads and coroutines; the NewThread calls
 * run on the io scheduler and report to the callback.
 */
object SceneApi {
    interface SceneService {
        @POST("GetScene")
        fun getScene(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("AddScene")
        fun addScene(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("EditScene")
        fun editScene(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("DeleteScene")
        fun deleteScene(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    private var service: SceneService? = null

    @Synchronized
    private fun service(): SceneService {
        if (service == null) {
            service = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Scene/"))
                .client(OKHttpUtils.buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SceneService::class.java)
        }
        return service!!
    }

    /** All scenes of the account (sceneId null), or the one with that server id. */
    @JvmStatic
    fun getSceneList(emailName: String, sceneId: Int?): SceneListResponse {
        val json = params(emailName)
        if (sceneId != null) json.addProperty("sceneId", sceneId)
        return parse(service().getScene(JsonRequestUtils.toJsonRequestBody(json)))
    }

    @JvmStatic
    fun batchAddScene(emailName: String, list: List<SoldafenScene>): SceneListResponse =
        parse(service().addScene(JsonRequestUtils.toJsonRequestBody(sceneParams(emailName, list))))

    @JvmStatic
    fun batchEditScene(emailName: String, list: List<SoldafenScene>): SceneListResponse =
        parse(service().editScene(JsonRequestUtils.toJsonRequestBody(sceneParams(emailName, list))))

    @JvmStatic
    fun batchDeleteScene(emailName: String, list: List<SoldafenScene>): SceneListResponse =
        parse(service().deleteScene(JsonRequestUtils.toJsonRequestBody(sceneParams(emailName, list))))

    @JvmStatic
    fun editSceneNewThread(emailName: String, list: List<SoldafenScene>, callBack: JsonDataCallBack<SceneWrapperResultData>) =
        wrapped(service().editScene(JsonRequestUtils.toJsonRequestBody(sceneParams(emailName, list))), callBack)

    private fun params(emailName: String) = JsonObject().apply {
        addProperty("emailName", emailName)
        CommonParams.addCommonParam(this)
    }

    /** Each scene as RequestSceneItem: its server id as sceneId, its local id as localDataId. */
    private fun sceneParams(emailName: String, list: List<SoldafenScene>) = params(emailName).apply {
        val array = JsonArray()
        for (scene in list) {
            array.add(JsonObject().apply {
                addProperty("sceneName", scene.sceneName)
                addProperty("sceneId", scene.serverId)
                addProperty("localDataId", scene.sceneId)
                addProperty("deviceNum", scene.deviceNum)
                addProperty("groupNum", scene.groupNum)
                addProperty("sceneType", scene.sceneType)
            })
        }
        add("RequestSceneItem", array)
    }

    private fun parse(call: Observable<ResponseBody>): SceneListResponse {
        val text = call.blockingFirst().string()
        LogUtils.d(text)
        return GsonUtils.fromJson(text, SceneListResponse::class.java)
    }

    private fun wrapped(call: Observable<ResponseBody>, callBack: JsonDataCallBack<SceneWrapperResultData>) {
        call.subscribeOn(Schedulers.io()).subscribe(
            { body -> callBack.onSuccess(GsonUtils.fromJson(body.string(), SceneWrapperResultData::class.java)) },
            { error -> callBack.onFail(error) })
    }
}
