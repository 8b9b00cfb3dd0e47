/*
 * Both methods take nullables: success can carry no data, failure no cause.
 */
package soldafen.nginx.annularlight.httpservice

/**
 * The parsed reply of a cloud call, or why it failed.
 */
interface JsonDataCallBack<T> {
    fun onSuccess(data: T?)

    fun onFail(t: Throwable?)
}
