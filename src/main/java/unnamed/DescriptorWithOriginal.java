/*
 * Narrows the inherited descriptor accessors to non-null results, among them the original
 * declaration, and keeps the visitor entry point that takes a result type and an extra data
 * argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DescriptorWithOriginal
        extends SubstitutedDescriptor
{
    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    DeclarationDescriptor getOriginal();

    @Override
    @NotNull
    DeclarationName getName();

    @Override
    @NotNull
    SourceElement getSource();

    @Override
    @NotNull
    AnnotationList getAnnotations();

    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
