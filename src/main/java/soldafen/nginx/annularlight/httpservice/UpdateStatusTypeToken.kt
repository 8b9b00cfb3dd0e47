package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken
import unnamed.ListResponse
import unnamed.SceneData

/**
 * Same type as SceneListTypeToken; UpdateStatusResponseObserver parses with it.
 */
class UpdateStatusTypeToken : TypeToken<ListResponse<SceneData>>()
