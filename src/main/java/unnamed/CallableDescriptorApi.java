/*
 * Redeclares the members of Kotlin's reflection CallableDescriptor using this package's types for
 * annotations, names, return types, receivers, visibility and source, and adds nullness markers.
 * getReturnType, the dispatch and extension receivers and getUserData may return null. Every other
 * object-returning member except accept is marked non-null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptorApi extends CallableDescriptor {
   @Override
   <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

   @Override
   @NotNull
   AnnotationList getAnnotations();

   @Override
   @Nullable
   KotlinType getReturnType();

   @Override
   @NotNull
   SourceElement getSource();

   @Override
   @NotNull
   List<ReceiverParameter> getContextReceiverParameters();

   @Override
   @NotNull
   DeclarationName getName();

   @Override
   @NotNull
   List<TypeParameterDescriptor> getTypeParameters();

   @NotNull
   KotlinType getType();

   @Override
   @Nullable
   ReceiverParameter getDispatchReceiverParameter();

   @Override
   @Nullable
   ReceiverParameter getExtensionReceiverParameter();

   @Override
   @NotNull
   List<ValueParameterDescriptor> getValueParameters();

   @Override
   boolean hasSynthesizedParameterNames();

   @Override
   @Nullable
   <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

   @Override
   @NotNull
   Collection<? extends CallableDescriptor> getOverriddenDescriptors();

   @Override
   @NotNull
   SubstitutedDescriptor substitute_3(@NotNull TypeSubstitutor substitutor);

   /**
    * Two original accessors exist side by side: getOriginal_3 is typed as CallableDescriptor, and
    * getOriginal_2 below is typed as DeclarationDescriptor.
    */
   @Override
   @NotNull
   CallableDescriptor getOriginal_3();


   @Override
   @NotNull
   DeclarationDescriptor getOriginal_2();

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration_2();

   @Override
   @NotNull
   DescriptorVisibility getVisibility();
}
