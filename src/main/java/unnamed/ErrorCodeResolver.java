/*
 * Works out a Google Play services availability code for an API client and caches it per minimum
 * APK version in a SparseIntArray. When requiresGooglePlayServices() is false, 0 comes back
 * without touching the cache. Otherwise a cached code is returned, or else a cached 0 for any
 * higher version is reused, or else isGooglePlayServicesAvailable is asked. Each newly resolved
 * code is stored. clearCache empties the cache so later calls resolve again.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class ErrorCodeResolver
{

    private com.google.android.gms.common.b availability;
    /**
     * Keys are minimum APK versions and values the codes resolved for them; -1 serves as the
     * absent marker.
     */
    private final SparseIntArray errorCodeCache;

    public ErrorCodeResolver()
    {
        this(com.google.android.gms.common.a.getInstance());
    }

    public ErrorCodeResolver(@NonNull com.google.android.gms.common.b availability)
    {
        errorCodeCache = new SparseIntArray();
        Preconditions.checkNotNull(availability);
        this.availability = availability;
    }

    public final void clearCache()
    {
        errorCodeCache.clear();
    }

    @ResultIgnorabilityUnspecified
    public final int getErrorCode(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.f client)
    {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int result;
        int cached;
        int found;
        int index;
        int minApkVersion;
        if (!client.requiresGooglePlayServices())
        {
            result = 0;
        } else
        {
            minApkVersion = client.getMinApkVersion();
            cached = getCachedErrorCode(context, minApkVersion);
            if (cached == -1)
            {
                index = 0;
                found = -1;
                // Example: cache {20: 0} and minApkVersion 10; key 20 is higher and holds 0, so 10
                // resolves to 0 without calling the availability check.
                do
                {
                    if (index >= errorCodeCache.size())
                    {
                        found = -1;
                        break;
                    }
                    int key = errorCodeCache.keyAt(index);
                    // a higher required version already resolved to success also satisfies this one
                    if (key > minApkVersion && errorCodeCache.get(key) == 0)
                    {
                        found = 0;
                        break;
                    }
                    index++;
                } while (true);
                if (found == -1)
                {
                    result = availability.isGooglePlayServicesAvailable(context, minApkVersion);
                } else
                {
                    result = found;
                }
                // Every resolved code is cached, non-zero ones too, so a failure keeps being
                // returned until clearCache.
                errorCodeCache.put(minApkVersion, result);
                return result;
            } else
            {
                return cached;
            }
        }
        return result;
    }

    /**
     * Looks up by version alone and returns -1 when nothing is cached for it.
     */
    public final int getCachedErrorCode(Context context, int i)
    {
        return errorCodeCache.get(i, -1);
    }
}
