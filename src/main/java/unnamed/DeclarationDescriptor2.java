/*
 * Narrows DeclarationDescriptor with nullability annotations: original, annotations and name are
 * non-null, the containing declaration may be null. It adds a non-null getSource.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationDescriptor2 extends DeclarationDescriptor {
	@NotNull
	SourceElement getSource();
	@Override
	@NotNull
	DeclarationDescriptor getOriginal();
	@Override
	@NotNull
	AnnotationList getAnnotations();
	@Override
	@NotNull
	DeclarationName getName();
	@Override
	@Nullable
	DeclarationDescriptor getContainingDeclaration();
	@Override
	<R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

}
