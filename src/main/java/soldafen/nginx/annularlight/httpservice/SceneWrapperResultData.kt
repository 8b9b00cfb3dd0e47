/*
 * Gson fills this from the reply JSON by the SerializedName keys; keys missing from the JSON leave
 * the defaults, so sceneAddResultData stays null and the status false.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.annotations.SerializedName

/**
 * The reply to a scene push: whether it was taken, and each server scene id with the local id it
 * came from.
 */
class SceneWrapperResultData {
    @SerializedName("sceneAddResultData")
    var sceneAddResultData: SceneAddResultData? = null

    class SceneAddResultData {
        @SerializedName("resultStatus")
        var isResultStatus: Boolean = false

        /**
         * Gson reads the JSON object's string keys into Int keys.
         */
        @SerializedName("resultSceneIdMap")
        var resultSceneIdMap: Map<Int, Int>? = null

        override fun toString(): String = "SceneAddResultData(resultStatus=$isResultStatus, ids=$resultSceneIdMap)"
    }

    override fun toString(): String = "SceneWrapperResultData($sceneAddResultData)"
}
