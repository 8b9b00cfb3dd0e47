package unnamed;

/**
 * Exposes a message's initialization state and its default instance.
 */
public interface ProtoBuilderView extends kk2 {

    /**
     * Reports whether the message is in a fully initialized state.
     */
    @Override
    boolean isInitialized();

    /**
     * Returns the default instance of this message type.
     */
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();
}
