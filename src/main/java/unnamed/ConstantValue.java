/*
 * Exposes a constant value's Kotlin type, which is declared never null.
 */
package unnamed;


import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import org.jetbrains.annotations.NotNull;

public interface ConstantValue {
    @NotNull
    KotlinType getType();
}
