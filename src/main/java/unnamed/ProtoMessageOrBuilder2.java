/*
 * Redeclares two MessageOrBuilder methods, narrowing getDefaultInstanceForType's return type.
 */
package unnamed;

public interface ProtoMessageOrBuilder2 extends MessageOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
