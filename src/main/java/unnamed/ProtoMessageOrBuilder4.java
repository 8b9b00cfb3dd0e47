/*
 * Redeclares MessageOrBuilder's getDefaultInstanceForType, typed as MessageLite, and
 * isInitialized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface ProtoMessageOrBuilder4 extends MessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
