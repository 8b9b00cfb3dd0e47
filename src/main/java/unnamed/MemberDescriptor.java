/*
 * Narrows DeclarationDescriptor's contract: the containing declaration may be null, while
 * original, name and annotations are non-null. It adds a visibility accessor and keeps visitor
 * dispatch.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberDescriptor extends DeclarationDescriptor {
   @Override
   @Nullable
   DeclarationDescriptor getContainingDeclaration();

   @Override
   @NotNull
   DeclarationDescriptor getOriginal();

   @Override
   @NotNull
   DeclarationName getName();

   @Override
   @NotNull
   AnnotationList getAnnotations();

   @NotNull
   DescriptorVisibility getVisibility();

   @Override
   <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
