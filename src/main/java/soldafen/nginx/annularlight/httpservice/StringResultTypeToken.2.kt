package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import unnamed.ListResponse

/**
 * Subclassing keeps the ListResponse<String> generic type available to Gson at runtime.
 */
class StringResultTypeToken : TypeToken<ListResponse<String>>()
