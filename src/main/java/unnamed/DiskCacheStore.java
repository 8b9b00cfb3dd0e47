/*
 * Declares a string-keyed store: a nullable CacheEntry lookup, a nullable CacheEditor, removal by
 * key and a keyless delete, all able to throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

interface DiskCacheStore {
    @Nullable
    CacheEntry cacheRecord(@NonNull String str) throws IOException;

    @Nullable
    CacheEditor cacheRecordEditor(@NonNull String str) throws IOException;

    void delete() throws IOException;

    void remove(@NonNull String str) throws IOException;
}
