package unnamed

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The rating prompt call of the cloud server (appserver/Score/), as ScoreClient makes it.
 */
interface ScoreService {
    @POST("ShowStart")
    fun showStartDialog(@Body requestBody: RequestBody): Observable<ResponseBody>?
}
