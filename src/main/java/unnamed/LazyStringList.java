/*
 * Extends StringList with protobuf ByteString access, so elements can be added or read as raw
 * bytes, listed in their stored form, or exposed through a read-only view.
 */
package unnamed;

import java.util.List;

public interface LazyStringList extends StringList {
    void add(kotlin.reflect.jvm.internal.impl.protobuf.ByteString byteString);

    kotlin.reflect.jvm.internal.impl.protobuf.ByteString getByteString(int index);

    List<?> getUnderlyingElements();

    LazyStringList getUnmodifiableView();
}
