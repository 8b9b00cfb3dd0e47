/*
 * Returns an enum's constant by exact name, via a raw class cast.
 */
package unnamed;

class EnumUtils {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumConstantByName(Class<? extends Enum<?>> enumClass, String constantName) {
        return Enum.valueOf((Class) enumClass, constantName);
    }
}
