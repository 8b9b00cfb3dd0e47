/*
 * Extendable lite protobuf message view that redeclares only the default-instance accessor and the
 * initialization check.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface ProtoMessageOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
