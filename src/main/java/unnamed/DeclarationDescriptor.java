/*
 * Interface for a named, annotated declaration. It can return its original declaration and the
 * declaration that contains it, which may be null. It also accepts a visitor whose result type R
 * and extra argument D are chosen by the caller.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationDescriptor extends NamedItem, Annotated {

    /**
     * 获取注解
     */
    @NotNull
    @Override
    AnnotationList getAnnotations();

    /**
     * 获取名称
     */
    @NotNull
    @Override
    DeclarationName getName();

    /**
     * 获取原始声明
     */
    @NotNull
    DeclarationDescriptor getOriginal_2();

    /**
     * 获取所在的父级声明
     */
    @Nullable
    DeclarationDescriptor getContainingDeclaration_2();


    /**
     * 接受访问者
     */
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
