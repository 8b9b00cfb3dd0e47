/*
 * Converts each settings bean type to a JSON string and back through GsonUtils, with one method
 * per direction. It also has a generic serializer for any object and a lookup of the selected
 * model inside a DIY effect. Each pair relies on Gson matching JSON keys to the bean's field
 * names, so a string written by one method is read back by its partner. Renaming a bean field
 * changes the keys written, and strings already saved under the old name then parse without that
 * field's value.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioDataJson;

/**
 * The JSON strings that devices, groups, favourites and effects keep their settings in
 * (the DBFlow columns and the cloud's effect strings), to and from their beans, with Gson.
 */
public class JsonUtils {

    /**
     * Serializes any object by its runtime fields. The typed writers below do the same and only
     * fix the parameter type.
     */
    public static String getJsonString(Object bean) {
        return GsonUtils.toJson(bean);
    }

    public static String getCctBeanToJson(CctDataBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static CctDataBean getCctDataJsonToBean(String json) {
        // Keys missing from the string leave their fields unset by Gson, and keys with no matching
        // field are skipped. Every parsing method below behaves the same way for its own bean
        // type.
        return GsonUtils.fromJson(json, CctDataBean.class);
    }

    public static String getHsvBeanToJson(HsvDataBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static HsvDataBean getHsvDataJsonToBean(String json) {
        return GsonUtils.fromJson(json, HsvDataBean.class);
    }

    public static String getRGBCWBeanToJson(RGBCWDataBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static RGBCWDataBean getRGBCWDataJsonToBean(String json) {
        return GsonUtils.fromJson(json, RGBCWDataBean.class);
    }

    public static String convertRGBWJsonToJson(RGBWJson bean) {
        return GsonUtils.toJson(bean);
    }

    public static RGBWJson getRGBWJsonToBean(String json) {
        return GsonUtils.fromJson(json, RGBWJson.class);
    }

    public static String convertCCDBeanToJson(ColorCoordinateDataBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static ColorCoordinateDataBean getColorCoordinateDataJsonToBean(String json) {
        return GsonUtils.fromJson(json, ColorCoordinateDataBean.class);
    }

    public static String getSceneBeanToJson(SceneDataBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static SceneDataBean getSceneDataJsonToBean(String json) {
        return GsonUtils.fromJson(json, SceneDataBean.class);
    }

    /**
     * Only the parsing direction exists here for TempNewSceneEntity; this class has no writer for
     * it.
     */
    public static TempNewSceneEntity getTempNewSceneEntity(String json) {
        return GsonUtils.fromJson(json, TempNewSceneEntity.class);
    }

    public static String convertGELSBeanToJson(GELSJson bean) {
        return GsonUtils.toJson(bean);
    }

    public static GELSJson convertGELSJsonToBean(String json) {
        return GsonUtils.fromJson(json, GELSJson.class);
    }

    public static String convertDiyBeanToJson(DIYEffectJson bean) {
        return GsonUtils.toJson(bean);
    }

    public static DIYEffectJson convertDiyJsonToBean(String json) {
        return GsonUtils.fromJson(json, DIYEffectJson.class);
    }

    public static String convertDiyModelToJson(DIYModel bean) {
        return GsonUtils.toJson(bean);
    }

    public static DIYModel convertDiyModelStringToBean(String json) {
        return GsonUtils.fromJson(json, DIYModel.class);
    }

    public static String convertPixel12ModelBeanToJson(Pixel12Model bean) {
        return GsonUtils.toJson(bean);
    }

    public static Pixel12Model convertPixel12ModelToBean(String json) {
        return GsonUtils.fromJson(json, Pixel12Model.class);
    }

    public static String convertEffectPickerBeanToJson(ReqSaveLightEffect bean) {
        return GsonUtils.toJson(bean);
    }

    /**
     * Despite its name, this parses a JSON string into a ReqSaveLightEffect.
     * convertEffectPickerBeanToJson is the matching writer.
     */
    public static ReqSaveLightEffect getConvertEffectPickerBeanToJson(String json) {
        return GsonUtils.fromJson(json, ReqSaveLightEffect.class);
    }

    /**
     * AudioDataJson is only parsed in this class; there is no matching writer.
     */
    public static AudioDataJson convertAudioDataJsonToBean(String json) {
        return GsonUtils.fromJson(json, AudioDataJson.class);
    }

    public static String convertPixelEffectBeanToJson(PixelEffectJson bean) {
        return GsonUtils.toJson(bean);
    }

    public static PixelEffectJson convertPixelEffectJsonToBean(String json) {
        return GsonUtils.fromJson(json, PixelEffectJson.class);
    }

    public static String convertPixel12EffectBeanToJson(PixelEffect12Json bean) {
        return GsonUtils.toJson(bean);
    }

    public static PixelEffect12Json convertPixel12EffectJsonToBean(String json) {
        return GsonUtils.fromJson(json, PixelEffect12Json.class);
    }

    public static String convertMusicFxBeanToJson(MusicFxJson bean) {
        return GsonUtils.toJson(bean);
    }

    public static MusicFxJson convertMusicFxJsonToBean(String json) {
        return GsonUtils.fromJson(json, MusicFxJson.class);
    }

    // The model a DIY setting plays (the collection replay and the DIY favourites read it)
    public static DIYModel getDIYModel(DIYEffectJson json) {
        // diyIdx must lie inside the model array. Example: with diyIdx 1 and three models, the
        // second model is returned. A negative index, or one of 3 or more, throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        return json.getDiyModelArray()[json.getDiyIdx()];
    }
}
