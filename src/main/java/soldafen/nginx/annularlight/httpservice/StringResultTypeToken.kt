/*
 * Gson type token for ListResponse of String, used when parsing deletion replies.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken
import unnamed.ListResponse

class StringResultTypeToken : TypeToken<ListResponse<String>>()
