/*
 * Sends the account's device list to three POST endpoints that share one request shape. params
 * builds a JSON body from the email name, the common parameters and one object per LightDevice2.
 * Each public call passes that body to the matching Retrofit method and subscribes the caller's
 * observer. The Retrofit service is built once, on first use, and then shared by all three calls.
 */
package unnamed

import com.google.gson.JsonArray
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
 * The account's devices on the cloud server (appserver/Device/), each sent as DeviceSyncItem reads it
 * (its MAC as deviceCode, its server scene as sceneId). Each call runs on the calling
 * (sync) thread and reports there, as the push threads' locks need.
 */
object DeviceApi {
    interface DeviceService {
        @POST("AddDevice")
        fun addDevice(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("EditDevice")
        fun editDevice(@Body requestBody: RequestBody): Observable<ResponseBody>

        @POST("DeleteDevice")
        fun deleteDevice(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    private var service: DeviceService? = null

    /**
     * Synchronized so that concurrent first calls build only one service; later calls return the
     * cached instance.
     */
    @Synchronized
    private fun service(): DeviceService {
        if (service == null) {
            service = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Device/"))
                .client(OKHttpUtils.buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DeviceService::class.java)
        }
        return service!!
    }

    /**
     * Items that are not LightDevice2 are skipped, so an empty list, or one holding only other
     * types, still sends a request with an empty RequestDeviceItem array.
     */
    private fun params(emailName: String, list: List<Any>) = JsonRequestUtils.toJsonRequestBody(JsonObject().apply {
        addProperty("emailName", emailName)
        CommonParams.addCommonParam(this)
        add("RequestDeviceItem", JsonArray().apply {
            for (device in list.filterIsInstance<LightDevice2>()) {
                add(JsonObject().apply {
                    // The two ids go under different keys: serverId is sent as deviceId, and the
                    // local deviceId is sent as localDataId.
                    addProperty("deviceId", device.serverId)
                    addProperty("localDataId", device.deviceId)
                    addProperty("deviceCode", device.deviceMac)
                    addProperty("deviceType", device.deviceType)
                    addProperty("deviceNickName", device.deviceNickName)
                    addProperty("modifiedName", device.modifiedName)
                    addProperty("sceneId", device.serverSceneId)
                    addProperty("groupId", device.serverGroupId)
                    addProperty("groupIdList", device.serverGroupIdList)
                })
            }
        })
    })

    /**
     * Returns Unit because subscribe(observer) returns nothing, so the response or error reaches
     * the caller only through the observer.
     */
    @JvmStatic
    fun addDeviceInfo(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().addDevice(params(emailName, list)).subscribe(observer)

    @JvmStatic
    fun editDeviceInfo(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().editDevice(params(emailName, list)).subscribe(observer)

    @JvmStatic
    fun deleteDeviceInfo(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) =
        service().deleteDevice(params(emailName, list)).subscribe(observer)
}
