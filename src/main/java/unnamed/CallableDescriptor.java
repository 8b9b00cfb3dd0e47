/*
 * Declares the contract for a callable descriptor on top of Descriptor2. Most members re-declare
 * inherited accessors so that each one carries an explicit @NotNull or @Nullable contract. Two
 * members are new here: substitute and getValue. Callers can rely on the @NotNull members without
 * null checks and must guard the @Nullable ones.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor extends Descriptor2 {

    @Override
    @NotNull
    DeclarationDescriptor getOriginal();

    @Override
    @Nullable
    KotlinType getReturnType();

    @Override
    @NotNull
    List<TypeParameterDescriptor> getTypeParameters();

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    /**
     * Returns null when no dispatch receiver is present, so callers must check before using it.
     */
    @Override
    @Nullable
    CallableDescriptor getDispatchReceiverParameter();

    @Override
    @Nullable
    CallableDescriptor getExtensionReceiverParameter();

    /**
     * Context receivers come back as a non-null list rather than a nullable single value like the
     * two receivers above.
     */
    @Override
    @NotNull
    List<CallableDescriptor> getContextReceiverParameters();

    @Override
    @NotNull
    List<ValueParameterDescriptor> getValueParameters();

    /**
     * Unlike substituteDescriptor below, this result may be null, so every caller has to handle a
     * null result.
     */
    @Nullable
    CallableDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    @Override
    @NotNull
    SubstitutedDescriptor substituteDescriptor(@NotNull TypeSubstitutor substitutor);

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    @NotNull
    DeclarationName getName();

    @Override
    @NotNull
    KotlinType getType();

    /**
     * Declared here rather than inherited, and never null.
     */
    @NotNull
    ConstantValue getValue();

    @Override
    @NotNull
    SourceElement getSource();

    @Override
    @NotNull
    AnnotationList getAnnotations();

    @Override
    @NotNull
    Collection<? extends kotlin.reflect.jvm.internal.impl.descriptors.a> getOverriddenDescriptors();

    @Override
    @NotNull
    DescriptorVisibility getVisibility();

    @Override
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.a getOriginalDescriptor();

    /**
     * The key's type parameter fixes the type of the returned value, and the result may be null.
     */
    @Override
    @Nullable
    <V> V getUserData(kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<V> key);

    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

}
