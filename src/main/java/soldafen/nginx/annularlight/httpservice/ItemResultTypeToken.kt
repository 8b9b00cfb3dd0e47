/*
 * Gson type token for ListResponse of SysDmxEffectItem, keeping the generic argument at runtime.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken
import unnamed.ListResponse
import unnamed.SysDmxEffectItem

class ItemResultTypeToken : TypeToken<ListResponse<SysDmxEffectItem>>()
