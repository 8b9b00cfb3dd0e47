/*
 * Holds a message that may exist only as bytes, parsed on first read against a supplied default
 * instance. parseValue uses double-checked locking on the volatile value, so concurrent readers
 * parse at most once after a success. setValue replaces the message directly, drops the bytes and
 * sets hasValue, which getSerializedSize uses to choose between the message and the byte length.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public class LazyField {

    /**
     * Set only by setValue, so a value obtained by parsing still leaves the size to be taken from
     * bytes.
     */
    private volatile boolean hasValue;
    private ByteString bytes;
    private ExtensionRegistryLite extensionRegistry;
    protected volatile MessageLite value;

    protected void parseValue(MessageLite defaultInstance) {
        if (value != null) {
            return;
        }

        // The second null check inside the lock stops a thread that waited on the lock from
        // parsing again after another thread finished.
        synchronized (this) {
            if (value != null) {
                return;
            }

            try {
                if (bytes != null) {
                    value =
                            defaultInstance
                                    .getParserForType()
                                    .parseFrom(bytes, extensionRegistry);
                } else {
                    // With no bytes, the default instance itself becomes the value.
                    value = defaultInstance;
                }
            } catch (IOException e) {
                // In this case, we keep value as null.
            }
        }
    }

    public int getSerializedSize() {
        if (hasValue) {
            return value.getSerializedSize();
        } else {
            return bytes.size();
        }
    }

    /**
     * May return null when parsing threw an IOException; a later call then tries the parse again,
     * because value is still null.
     */
    public MessageLite getValue(MessageLite defaultInstance) {
        parseValue(defaultInstance);
        return value;
    }

    /**
     * Clearing bytes keeps a stale serialized form from being read after the message has been
     * replaced; the previous message is returned, or null if none existed.
     */
    public MessageLite setValue(MessageLite newValue) {
        MessageLite oldValue = value;
        value = newValue;
        bytes = null;
        hasValue = true;
        return oldValue;
    }
}
