/*
 * Declares a type-alias descriptor that exposes its underlying and expanded types, an optional
 * class descriptor and type substitution.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface TypeAliasDescriptor : ClassifierDescriptorWithTypeParameters {
  val classDescriptor: ClassDescriptor?

  val expandedType: KotlinType

  val underlyingType: KotlinType

  override fun substitute(substitutor: TypeSubstitutor): SubstitutableDeclaration
}
