/*
 * Extends GeneratedMessageLite.d, redeclaring getDefaultInstanceForType to return k, plus
 * isInitialized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteMessageOrBuilder2 extends GeneratedMessageLite.d {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
