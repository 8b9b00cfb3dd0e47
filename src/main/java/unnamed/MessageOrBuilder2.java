/*
 * Re-declares LiteMessageOrBuilder's default-instance and initialization checks, with the default
 * instance typed as MessageLite.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface MessageOrBuilder2 extends LiteMessageOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
