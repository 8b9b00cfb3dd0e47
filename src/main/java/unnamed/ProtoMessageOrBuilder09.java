/*
 * Redeclares both MessageOrBuilder methods, fixing the return type of getDefaultInstanceForType.
 */
package unnamed;

public interface ProtoMessageOrBuilder09 extends MessageOrBuilder {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
