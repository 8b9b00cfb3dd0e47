/*
 * Narrows GeneratedMessageLite.d, redeclaring getDefaultInstanceForType with return type k, plus
 * isInitialized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteMessageOrBuilder extends GeneratedMessageLite.d {

	@Override
	kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

	@Override
	boolean isInitialized();
}
