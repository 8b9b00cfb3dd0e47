/*
 * Describes a class-like declaration in the Kotlin reflection descriptor model. It covers the
 * class's kind, modality, and flags such as data, inline, value, fun and companion. It also covers
 * its member, static and inner-class scopes, its constructors, sealed subclasses, context
 * receivers and companion object. Members marked @Override redeclare inherited ones, adding
 * @NotNull where shown. Nothing is implemented here; all behaviour comes from implementing
 * classes.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.c;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptor extends ClassifierDescriptorWithTypeParameters, ClassOrPackageFragmentDescriptor {
   @NotNull
   ClassKind getKind();

   @Override
   @NotNull
   Modality getModality();

   @Override
   @NotNull
   TypeConstructor getTypeConstructor();

   @NotNull
   CallableDescriptor getThisAsReceiverParameter();

   /**
    * The unsubstituted scopes list declarations before any type substitution. getMemberScope
    * instead takes a type refiner argument.
    */
   @NotNull
   MemberScope getUnsubstitutedInnerClassesScope();

   @NotNull
   MemberScope getStaticScope();

   @NotNull
   MemberScope getUnsubstitutedMemberScope();

   @NotNull
   MemberScope getMemberScope(@NotNull kotlin.reflect.jvm.internal.impl.types.r kotlinTypeRefiner);

   /**
    * May return null, so callers must check before use.
    */
   @Nullable
   ValueClassRepresentation<KotlinType2> getValueClassRepresentation();

   /**
    * May be null, so callers cannot assume a primary constructor exists. getConstructors, by
    * contrast, returns a non-null collection.
    */
   @Nullable
   c getUnsubstitutedPrimaryConstructor();

   @NotNull
   Collection<c> getConstructors();

   @Override
   boolean isInner();

   boolean isData();

   boolean isInline();

   boolean isValue();

   boolean isFun();

   @Override
   boolean isExpect();

   @Override
   boolean isActual();

   @Override
   boolean isExternal();

   boolean isCompanionObject();

   @Override
   @NotNull
   List<TypeParameterDescriptor> getDeclaredTypeParameters();

   @NotNull
   Collection<ClassDescriptor> getSealedSubclasses();

   @Override
   @NotNull
   ClassifierDescriptor getOriginal();

   @Override
   @NotNull
   AnnotationList getAnnotations();

   @NotNull
   ClassDescriptor getOriginalClass();

   @Override
   @NotNull
   KotlinType2 getDefaultType();

   @NotNull
   List<CallableDescriptor> getContextReceivers();

   /**
    * Nullable; callers must check the result before using it.
    */
   @Nullable
   ClassDescriptor getCompanionObjectDescriptor();

   @Override
   @NotNull
   SubstitutedDescriptor substitute(@NotNull TypeSubstitutor substitutor);

   @Override
   <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

   @Override
   @NotNull
   DeclarationDescriptor getContainingDescriptor();

   @Override
   @NotNull
   DescriptorName getName();

   @Override
   @NotNull
   DeclarationDescriptor getOriginalDescriptor();

   @Override
   @NotNull
   SourceElement getSource();

   @Override
   @NotNull
   DescriptorVisibility getVisibility();
}
