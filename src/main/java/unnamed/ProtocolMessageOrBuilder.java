/*
 * Narrows getDefaultInstanceForType to the MessageLite from Kotlin's internal protobuf package.
 */
package unnamed;

public interface ProtocolMessageOrBuilder extends MessageOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
