/*
 * Holds an optional API key as Google API client options, created through the nested Builder and
 * turned into a Bundle by toBundle. Equality and hashing look at the key alone, so two instances
 * built with the same key compare equal and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@KeepForSdk
public class ApiKeyOptions implements Api.ApiOptions.HasOptions, Api.ApiOptions {
    /**
     * Null when the builder's setApi was never called or was given null.
     */
    @Nullable
    private final String apiKey;
    /**
     * Built with no key at class initialisation, so its toBundle returns an empty Bundle.
     */
    @NonNull
    public static final ApiKeyOptions defaultOptions = builder().build();

    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String str = apiKey;
        // The "api" entry is written only when a key is present; a null key leaves the Bundle
        // empty instead of storing a null value.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @NonNull
    @KeepForSdk
    public static Builder builder() {
        // The marker argument is null and the Builder constructor ignores it, so every builder
        // starts with no key.
        return new Builder(null);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Identity returns true at once; otherwise any object that is not an ApiKeyOptions,
        // including null, is unequal.
        if (obj != this) {
            if (!(obj instanceof ApiKeyOptions)) return false;
            ApiKeyOptions fidoOptions = (ApiKeyOptions) obj;
            if (!ClassHashing.equal(apiKey, fidoOptions.apiKey)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ClassHashing.hashCode(apiKey);
    }

    ApiKeyOptions(String str, ApiKeyOptionsMarker apiKeyOptionsMarker) {
        this.apiKey = str;
    }

    @KeepForSdk
    public static class Builder {
        @Nullable
        private String apiKey;

        private Builder() {
        }

        @NonNull
        @KeepForSdk
        @CanIgnoreReturnValue
        public Builder setApi(@Nullable String str) {
            this.apiKey = str;
            return this;
        }

        @NonNull
        @KeepForSdk
        public ApiKeyOptions build() {
            // Each call makes a new instance from the key held at that moment, so later setApi
            // calls don't change options already built.
            return new ApiKeyOptions(apiKey, null);
        }

        Builder(BuilderMarker builderMarker) {
        }
    }
}
