/*
 * Reads and sets Java reflection accessibility for every JVM member behind a callable: field,
 * getter, setter, method, default-arguments caller member and constructor. The when branches are
 * tested in order, so a value matching more than one type takes the first branch. Any other
 * callable type throws UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.AccessibleObject

/**
 * Returns true only when every member present is accessible. A null member counts as accessible,
 * so a property with no backing field is judged by its accessors alone.
 */
val MemberDescriptor2<*>.isAccessible: Boolean
    get() = when (this) {
        is MutablePropertyBase -> {
            // A mutable property needs all three members to pass. For example, an accessible field
            // with a private setter gives false.
            javaField.let { it == null || it.isAccessible } &&
                    javaGetter.let { it == null || it.isAccessible } &&
                    javaSetter.let { it == null || it.isAccessible }
        }
        is PropertyBase -> javaField.let { it == null || it.isAccessible } && javaGetter.let { it == null || it.isAccessible }
        is PropertyBase.Getter -> property.javaField.let { it == null || it.isAccessible } && javaMethod.let { it == null || it.isAccessible }
        is MutablePropertyBase.Setter -> property.javaField.let { it == null || it.isAccessible } && javaMethod.let { it == null || it.isAccessible }
        is FunctionBase -> {
            // If the default caller's member is not an AccessibleObject, the cast yields null and
            // that member counts as accessible.
            javaMethod.let { it == null || it.isAccessible } &&
                    (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject).let { it == null || it.isAccessible } &&
                    javaConstructor.let { it == null || it.isAccessible }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }

/**
 * Safe calls skip members that are absent, so only existing field, accessor, method or constructor
 * objects change.
 */
fun MemberDescriptor2<*>.setAccessible(isAccessible: Boolean) {
    when (this) {
        is MutablePropertyBase -> {
            javaField?.isAccessible = isAccessible
            javaGetter?.isAccessible = isAccessible
            javaSetter?.isAccessible = isAccessible
        }
        is PropertyBase -> {
            javaField?.isAccessible = isAccessible
            javaGetter?.isAccessible = isAccessible
        }
        is PropertyBase.Getter -> {
            property.javaField?.isAccessible = isAccessible
            javaMethod?.isAccessible = isAccessible
        }
        is MutablePropertyBase.Setter -> {
            property.javaField?.isAccessible = isAccessible
            javaMethod?.isAccessible = isAccessible
        }
        is FunctionBase -> {
            // For a function, the method and the constructor each take the given flag, and only
            // when they exist.
            javaMethod?.isAccessible = isAccessible
            (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible = true
            javaConstructor?.isAccessible = isAccessible
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }
}
