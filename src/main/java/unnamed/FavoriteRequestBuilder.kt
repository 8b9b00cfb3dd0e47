/*
 * Fills a JsonObject request with a RequestFavoritesItem array built from UserLightFavorites, with
 * one builder each for add, delete and edit. Add and edit skip entries whose server scene id is 0
 * and send the same fields, and edit also sends the server favorite id. Delete sends only that id.
 * Add and edit call FavEffectStringUtil.localToServer on each entry before reading its favorite
 * string.
 */
package unnamed

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil

public object FavoriteRequestBuilder {
   /**
    * An empty list, or one where every entry is skipped, still adds an empty RequestFavoritesItem
    * array.
    */
   public fun addInfoByAdd(obj: JsonObject, list: List<UserLightFavorites>) {
      val listJson: JsonArray = JsonArray();
      val iterator: Iterator<UserLightFavorites> = list.iterator();

      while(iterator.hasNext()) {
         val element: UserLightFavorites = iterator.next();
         // Entries with server scene id 0 are left out of the request entirely rather than sent
         // with sceneId 0.
         if (element.getServerSceneId() == 0) {
            continue;
         }

         val objJson: JsonObject = JsonObject();
         objJson.addProperty("devicesMac", element.getDevicesMac());
         objJson.addProperty("favoritesName", element.getCollectName());
         objJson.addProperty("favoritesType", EffectTypeConverter.localType2ServerType(element.getType()));
         // This call runs before getFavoriteString on the next line, so the string sent is
         // whatever the entry holds after it.
         FavEffectStringUtil.localToServer(element);
         objJson.addProperty("favoriteString", element.getFavoriteString());
         // The boolean top flag is sent as the number 1 or 0.
         objJson.addProperty("favTop", if (element.isFavTop()) 1 else 0);
         // Millisecond timestamps are sent as text in the pattern on this line, not as numbers.
         objJson.addProperty("topTime", TimeUtils.millis2String(element.getTopTime(), "yyyy-MM-dd HH:mm:ss"));
         objJson.addProperty("addtime", TimeUtils.millis2String(element.getDataTime(), "yyyy-MM-dd HH:mm:ss"));
         objJson.addProperty("sceneId", element.getServerSceneId());
         objJson.addProperty("localDataId", element.getId());
         listJson.add(objJson);
      }

      // JsonObject.add replaces a member of the same name, so calling a second builder on the same
      // obj overwrites the first array.
      obj.add("RequestFavoritesItem", listJson);
   }

   public fun addInfoByDelete(obj: JsonObject, list: List<UserLightFavorites>) {
      val listJson: JsonArray = JsonArray();
      val iterator: Iterator<UserLightFavorites> = list.iterator();

      while(iterator.hasNext()) {
         val element: UserLightFavorites = iterator.next();
         val objJson: JsonObject = JsonObject();
         // Unlike add and edit, delete keeps entries whose scene id is 0 and sends only the server
         // id for each one.
         objJson.addProperty("favoriteid", element.getServerId());
         listJson.add(objJson);
      }

      obj.add("RequestFavoritesItem", listJson);
   }

   public fun addInfoByEdit(obj: JsonObject, list: List<UserLightFavorites>) {
      val listJson: JsonArray = JsonArray();
      val iterator: Iterator<UserLightFavorites> = list.iterator();

      while(iterator.hasNext()) {
         val element: UserLightFavorites = iterator.next();
         if (element.getServerSceneId() == 0) {
            continue;
         }

         val objJson: JsonObject = JsonObject();
         // The server record is identified by favoriteid, and the rest of the fields match
         // addInfoByAdd.
         objJson.addProperty("favoriteid", element.getServerId());
         objJson.addProperty("devicesMac", element.getDevicesMac());
         objJson.addProperty("favoritesName", element.getCollectName());
         objJson.addProperty("favoritesType", EffectTypeConverter.localType2ServerType(element.getType()));
         FavEffectStringUtil.localToServer(element);
         objJson.addProperty("favoriteString", element.getFavoriteString());
         objJson.addProperty("favTop", if (element.isFavTop()) 1 else 0);
         objJson.addProperty("topTime", TimeUtils.millis2String(element.getTopTime(), "yyyy-MM-dd HH:mm:ss"));
         objJson.addProperty("addtime", TimeUtils.millis2String(element.getDataTime(), "yyyy-MM-dd HH:mm:ss"));
         objJson.addProperty("sceneId", element.getServerSceneId());
         objJson.addProperty("localDataId", element.getId());
         listJson.add(objJson);
      }

      obj.add("RequestFavoritesItem", listJson);
   }
}
