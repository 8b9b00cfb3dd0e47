/*
 * Describes an applied annotation by its named argument values, its source and its type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getAnnotationClass

interface AnnotationDescriptor {
    val allValueArguments: Map<DeclarationName, ConstantValue3<*>>
    /**
     * Null when the annotation class is missing, is an error class, or has no qualified name.
     */
    val fqName: FqName?
        get() = getAnnotationClass()?.takeUnless { it.isError() }?.fqNameOrNull()
    val source: SourceElement
    val type: KotlinType
}
