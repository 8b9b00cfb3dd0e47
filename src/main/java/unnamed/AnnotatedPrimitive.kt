/*
 * Describes an annotated element that has a primitive type, or null when no primitive kind
 * applies.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface AnnotatedPrimitive : AnnotatedElement {
    override fun findAnnotation(fqName: FqName): JavaAnnotation?
    override val annotations: Collection<JavaAnnotation>
    val type: PrimitiveType?
    override val isDeprecatedInJavaDoc: Boolean
}
