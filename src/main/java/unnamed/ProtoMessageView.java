/*
 * Redeclares two MessageOrBuilder methods and narrows getDefaultInstanceForType's return type to
 * k.
 */
package unnamed;

public interface ProtoMessageView extends MessageOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
