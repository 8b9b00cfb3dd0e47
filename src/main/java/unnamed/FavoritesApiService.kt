/*
 * Declares Retrofit POST endpoints to add, delete, edit and fetch favorites. Each sends a request
 * body that the caller builds and emits the raw response body through an RxJava Observable.
 */
package unnamed

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FavoritesApiService {

    /**
     * Retrofit resolves these relative paths against the base URL of its instance.
     */
    @POST("AddFavorites")
    fun addFavorites(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("DeleteFavorites")
    fun deleteFavorites(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("EditFavorites")
    fun editFavorites(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("GetFavorites")
    fun getFavorites(@Body requestBody: RequestBody): Observable<ResponseBody>?
}
