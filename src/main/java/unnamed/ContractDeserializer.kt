/*
 * Declares a hook that turns a function's protobuf metadata, with its type table and type
 * deserializer, into an optional contract pair; the companion supplies a no-op default.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.a
import kotlin.reflect.jvm.internal.impl.descriptors.f
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

interface ContractDeserializer {

  fun deserializeContractFromFunction(
    proto: Function,
    ownerFunction: f,
    typeTable: TypeTable,
    typeDeserializer: TypeDeserializer
  ): Pair<a.a_2<*>, Any?>?

  companion object {
    // The default reads nothing and returns null for every function, so callers using it see no
    // contract.
    val DEFAULT: ContractDeserializer = object : ContractDeserializer {
      override fun deserializeContractFromFunction(
        proto: Function,
        ownerFunction: f,
        typeTable: TypeTable,
        typeDeserializer: TypeDeserializer
      ): Pair<a.a_2<*>, Any?>? = null
    }
  }
}
