/*
 * Aliases of FavoritesModelAdapter's DBFlow properties under the names callers use. Several
 * columns can be reached by two names.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the UserLightFavorites table under the names its callers use; each is FavoritesModelAdapter's property.
 */
public final class UserLightFavoriteColumns {
    public static final Property<String> userEmail = FavoritesModelAdapter.USER_EMAIL;
    /**
     * Same column as userEmail.
     */
    public static final Property<String> emailName = FavoritesModelAdapter.USER_EMAIL;
    public static final Property<Integer> sceneId = FavoritesModelAdapter.SCENE_ID;
    public static final Property<Integer> serverSceneId = FavoritesModelAdapter.SERVER_SCENE_ID;
    public static final Property<Integer> status = FavoritesModelAdapter.REAL_STATUS;
    public static final Property<String> collectName = FavoritesModelAdapter.COLLECT_NAME;
    /**
     * Same column as collectName.
     */
    public static final Property<String> favoritesName = FavoritesModelAdapter.COLLECT_NAME;
    /**
     * The local Integer key, unlike the Long server id in favoriteId.
     */
    public static final Property<Integer> id = FavoritesModelAdapter.ID;
    /** The server's id of the favourite (FavoriteSyncItem.favoriteId); the local one is id. */
    public static final Property<Long> favoriteId = FavoritesModelAdapter.SERVER_ID;
}
