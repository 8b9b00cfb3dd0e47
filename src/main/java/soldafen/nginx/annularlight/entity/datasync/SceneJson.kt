/*
 * Holds one scene-sync record that Gson maps to and from JSON. Each key is fixed by
 * @SerializedName, so renaming a Kotlin property leaves the JSON unchanged. The record carries a
 * collection number, a special-type code, the current scene index, a previous run index, a fan
 * mode and a GM flag. It also has one nullable slot for each of the twenty-seven scene model
 * types: eighteen numbered and nine "Old". The companion object supplies the key strings and type
 * codes that the constructor defaults use.
 */
package soldafen.nginx.annularlight.entity.datasync

import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.entity.datasync.scene.Scene10Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene11Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene12Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene13Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene14Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene15Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene16Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene17Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene18Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene1Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene2Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene3Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene4Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene5Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene6Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene7Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene8Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene9Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld1Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld2Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld3Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld4Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld5Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld6Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld7Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld8Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld9Model

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. A fresh instance
 * starts with collectNo "1", special type 0x01, sceneIdx 0, prevRunIdx -1, fanMode 0, isSupportGM
 * true and every scene model null. When Gson can use that constructor, a key missing from the JSON
 * keeps its default here. Being a data class, equals, hashCode and copy cover all of these
 * properties. copy is shallow, so a copied record shares its scene model objects with the source.
 */
data class SceneJson (
    @SerializedName(KEY_COLLECT_NO) var collectNo: String = "1",
    @SerializedName(KEY_SCENE_SPECIAL_TYPE) var sceneSpecialType: Int = SCENE_SPECIAL_TYPE_OLD,
    @SerializedName(KEY_SCENE_IDX) var sceneIdx: Int = 0, //当前场景
    @SerializedName(KEY_PREV_RUN_IDX) var prevRunIdx: Int = -1,
    @SerializedName("scene1Model") var scene1Model: Scene1Model? = null,
    @SerializedName("scene2Model") var scene2Model: Scene2Model? = null,
    @SerializedName("scene3Model") var scene3Model: Scene3Model? = null,
    @SerializedName("scene4Model") var scene4Model: Scene4Model? = null,
    @SerializedName("scene5Model") var scene5Model: Scene5Model? = null,
    @SerializedName("scene6Model") var scene6Model: Scene6Model? = null,
    @SerializedName("scene7Model") var scene7Model: Scene7Model? = null,
    @SerializedName("scene8Model") var scene8Model: Scene8Model? = null,
    @SerializedName("scene9Model") var scene9Model: Scene9Model? = null,
    @SerializedName("scene10Model") var scene10Model: Scene10Model? = null,
    @SerializedName("scene11Model") var scene11Model: Scene11Model? = null,
    @SerializedName("scene12Model") var scene12Model: Scene12Model? = null,
    @SerializedName("scene13Model") var scene13Model: Scene13Model? = null,
    @SerializedName("scene14Model") var scene14Model: Scene14Model? = null,
    @SerializedName("scene15Model") var scene15Model: Scene15Model? = null,
    @SerializedName("scene16Model") var scene16Model: Scene16Model? = null,
    @SerializedName("scene17Model") var scene17Model: Scene17Model? = null,
    @SerializedName("scene18Model") var scene18Model: Scene18Model? = null,
    @SerializedName("sceneOld1Model") var sceneOld1Model: SceneOld1Model? = null,
    @SerializedName("sceneOld2Model") var sceneOld2Model: SceneOld2Model? = null,
    @SerializedName("sceneOld3Model") var sceneOld3Model: SceneOld3Model? = null,
    @SerializedName("sceneOld4Model") var sceneOld4Model: SceneOld4Model? = null,
    @SerializedName("sceneOld5Model") var sceneOld5Model: SceneOld5Model? = null,
    @SerializedName("sceneOld6Model") var sceneOld6Model: SceneOld6Model? = null,
    @SerializedName("sceneOld7Model") var sceneOld7Model: SceneOld7Model? = null,
    @SerializedName("sceneOld8Model") var sceneOld8Model: SceneOld8Model? = null,
    @SerializedName("sceneOld9Model") var sceneOld9Model: SceneOld9Model? = null,
    @SerializedName(KEY_FAN_MOD_IDX) var fanMode: Int = 0,
    @SerializedName(KEY_SUPPORT_GM) var isSupportGM: Boolean = true,

    ) {

    // Keeping the keys as constants lets the annotations and any code that handles the JSON by key
    // use the same strings.
    companion object {
        const val KEY_COLLECT_NO = "collectNo"
        const val KEY_SCENE_IDX = "sceneIdx"
        const val KEY_PREV_RUN_IDX = "prevRunIdx"
        /**
         * The key differs from the property name: the property is fanMode, but the JSON key is
         * "fanModeIdx". Code that reads the raw JSON must use this key.
         */
        const val KEY_FAN_MOD_IDX = "fanModeIdx"
        const val KEY_SCENE_SPECIAL_TYPE = "sceneSpecialType"
        /**
         * The key keeps the "is" prefix, matching the property name isSupportGM exactly.
         */
        const val KEY_SUPPORT_GM = "isSupportGM"

        /**
         * The special-type codes run from 0x01 to 0x07 with no gaps. SCENE_SPECIAL_TYPE_OLD (0x01)
         * is the default for sceneSpecialType.
         */
        const val SCENE_SPECIAL_TYPE_OLD = 0x01
        const val SCENE_SPECIAL_TYPE_17 = 0x02
        const val SCENE_SPECIAL_TYPE_18 = 0x03
        const val SCENE_SPECIAL_TYPE_10_WHITE = 0x04
        const val SCENE_SPECIAL_TYPE_12_DOUBLE_CCT = 0x05
        const val SCENE_SPECIAL_TYPE_9_WHITE = 0x06
        const val SCENE_SPECIAL_TYPE_13_DOUBLE_CCT = 0x07
    }

}
