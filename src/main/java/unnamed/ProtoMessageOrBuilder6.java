/*
 * Redeclares the default-instance and initialization queries of an extendable protobuf-lite
 * message-or-builder contract.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface ProtoMessageOrBuilder6 extends GeneratedMessageLite.ExtendableMessageOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
