/*
 * Converts between a JSON string and a list of this package's LightEffectBean using one shared
 * Gson instance.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

public class LightEffectBeanConverter {
    Gson gson = new Gson();

    public List<LightEffectBean> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LightEffectBean objects rather than untyped maps.
        Type listType = new TypeToken<List<LightEffectBean>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    public String someObjectListToString(List<LightEffectBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
