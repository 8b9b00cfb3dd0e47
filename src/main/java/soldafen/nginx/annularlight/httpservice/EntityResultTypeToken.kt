/*
 * Carries the generic ListResponse<SysDmxEffectItem> type so Gson can parse it at runtime.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import unnamed.ListResponse
import unnamed.SysDmxEffectItem

class EntityResultTypeToken : TypeToken<ListResponse<SysDmxEffectItem>>()
