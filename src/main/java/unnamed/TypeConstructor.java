/*
 * Kotlin reflection contract for a type constructor: its type parameters, supertypes,
 * denotability, optional declaring classifier and built-ins, plus refinement through a
 * KotlinTypeRefiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface TypeConstructor
        extends TypeConstructorBase
{
    @NotNull
    public abstract List<TypeParameterDescriptor> getParameters();

    @NotNull
    public abstract Collection<KotlinType> getSupertypes();

    public abstract boolean isDenotable();

    /**
     * Nullable, so a constructor need not have a declaring classifier.
     */
    @Nullable
    public abstract ClassifierDescriptor getDeclarationDescriptor();

    @NotNull
    public abstract KotlinBuiltIns getBuiltIns();

    @NotNull
    public abstract TypeConstructor refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);
}
