/*
 * Narrows the default-instance accessor's return type and keeps isInitialized.
 */
package unnamed;

public interface ProtoMessageOrBuilder8 extends MessageOrBuilder {
   @Override
   kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
