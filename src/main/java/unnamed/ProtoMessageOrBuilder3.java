/*
 * Redeclares two MessageOrBuilder methods, narrowing the default-instance return type to k.
 */
package unnamed;

public interface ProtoMessageOrBuilder3 extends MessageOrBuilder {

    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
