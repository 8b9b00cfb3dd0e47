/*
 * Converts a given object to a long duration for one supported type.
 */
package unnamed;

public interface PartialConverter extends SupportedTyped {
    // 类型
    @Override
    Class<?> getSupportedType();
    // 时长
    long getDurationMillis(Object duration);
}
