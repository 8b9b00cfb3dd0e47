/*
 * Retrofit interface with RxJava return types. Each call POSTs a caller-built RequestBody to a
 * path relative to the base URL and emits the raw ResponseBody, leaving parsing to the caller.
 */
package unnamed

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The group calls of the cloud server (appserver/Group/), as GroupManager makes them.
 */
interface GroupService {
    @POST("GetGroup")
    fun getGroup(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("AddGroup")
    fun addGroup(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("EditGroup")
    fun editGroup(@Body requestBody: RequestBody): Observable<ResponseBody>?

    @POST("DeleteGroup")
    fun deleteGroup(@Body requestBody: RequestBody): Observable<ResponseBody>?
}
