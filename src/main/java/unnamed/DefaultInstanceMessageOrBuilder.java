/*
 * Adds access to a type's default instance and an initialization check to MessageOrBuilder.
 */
package unnamed;

public interface DefaultInstanceMessageOrBuilder extends MessageOrBuilder {
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    boolean isInitialized();
}
