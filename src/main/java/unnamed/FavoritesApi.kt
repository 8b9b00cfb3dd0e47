/*
 * Sends the account's favourite operations to the cloud server. Each call builds a JSON body from
 * the e-mail, the common parameters and, optionally, a list of items, posts it through a Retrofit
 * service and subscribes the caller's observer. The service is created once, on first use, under
 * the object's lock. Items go under the key RequestFavoritesItem, and the observer gets the raw
 * ResponseBody, so parsing is left to the caller.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observer
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import soldafen.nginx.annularlight.utils.OKHttpUtils

/**
 * The account's favourites on the cloud server (FavoritesApiService). Each call runs on the calling
 * (sync) thread and reports there, as the push threads' locks need.
 */
object FavoritesApi {
    private var service: FavoritesApiService? = null

    @Synchronized
    private fun service(): FavoritesApiService {
        // Built on the first call and reused afterwards. @Synchronized makes the null check and
        // the assignment one step, so two threads cannot both build the service.
        if (service == null) {
            // Retrofit requires the base URL to end with a slash; the service's relative paths
            // then resolve under Favorites/.
            service = Retrofit.Builder().baseUrl(ServerUrls.of("https://support.vendor.example/appserver/Favorites/"))
                .client(OKHttpUtils.buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(FavoritesApiService::class.java)
        }
        // The null check and assignment above ran under this same lock, so the value is set here.
        return service!!
    }

    private fun params(emailName: String, list: List<Any>?) = JsonObject().apply {
        addProperty("emailName", emailName)
        CommonParams.addCommonParam(this)
        // getFavorites passes null, so its body carries no item list. The add, edit and delete
        // calls always pass their list.
        if (list != null) JsonRequestUtils.addItems(this, "RequestFavoritesItem", list, "favoritesId")
    }

    @JvmStatic
    fun getFavorites(emailName: String, observer: Observer<in ResponseBody>) {
        // The !! throws if the service method returns null instead of an Observable.
        service().getFavorites(JsonRequestUtils.toJsonRequestBody(params(emailName, null)))!!.subscribe(observer)
    }

    @JvmStatic
    fun addFavorites(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) {
        service().addFavorites(JsonRequestUtils.toJsonRequestBody(params(emailName, list)))!!.subscribe(observer)
    }

    @JvmStatic
    fun editFavorites(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) {
        service().editFavorites(JsonRequestUtils.toJsonRequestBody(params(emailName, list)))!!.subscribe(observer)
    }

    @JvmStatic
    fun deleteFavorites(emailName: String, list: List<Any>, observer: Observer<in ResponseBody>) {
        service().deleteFavorites(JsonRequestUtils.toJsonRequestBody(params(emailName, list)))!!.subscribe(observer)
    }
}
