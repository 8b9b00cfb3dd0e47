/*
 * Narrows the inherited default-instance accessor to a specific protobuf type and redeclares
 * isInitialized.
 */
package unnamed;

public interface ProtoOrBuilder extends MessageOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
