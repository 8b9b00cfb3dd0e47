/*
 * Aliases of the UserLightEffect table's DBFlow properties, so queries can name columns through
 * these fields.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the UserLightEffect table under the names its callers use; each is EffectTable's property,
 * but effectId: the effect pull compares it with the server's effectId, which the table keeps in serverId.
 */
public final class UserLightEffectColumns {
    public static final Property<String> emailName = EffectTable.USER_EMAIL;
    /**
     * emailName and userEmail are one column under two names.
     */
    public static final Property<String> userEmail = EffectTable.USER_EMAIL;
    public static final Property<Integer> status = EffectTable.REAL_STATUS;
    public static final Property<String> collectName = EffectTable.COLLECT_NAME;
    public static final Property<Integer> id = EffectTable.ID;
    /**
     * Built here on the serverId column, typed Integer, instead of being taken from EffectTable.
     */
    public static final Property<Integer> effectId = new Property<>(UserLightEffect.class, "serverId");
}
