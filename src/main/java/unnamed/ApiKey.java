/*
 * Immutable key whose equals compares api, options and contextId with null-tolerant equality, and
 * whose hash of the same three values is computed once in the constructor. Keys are created
 * through getSharedApiKey.
 */
package unnamed;


import com.google.android.gms.common.internal.Objects;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

/**
 * Key identifying a particular api, options and context id tuple.
 */
@KeepForSdk
public final class ApiKey<O extends Api.ApiOptions> {
  private final Api api;
  @Nullable
  private final Api.ApiOptions options;

  @Nullable
  private final String contextId;
  /**
   * Cached so hashCode stays constant and agrees with equals, which compares the same three
   * values.
   */
  private final int hashCode;

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }

    if (o == this) {
      return true;
    }

    if (!(o instanceof ApiKey<?>)) {
      return false;
    }

    ApiKey<?> other = (ApiKey<?>) o;
    return Objects.equal(this.api, other.api)
        && Objects.equal(this.options, other.options)
        && Objects.equal(this.contextId, other.contextId);
  }

  private ApiKey(Api api, @Nullable Api.ApiOptions options, @Nullable String contextId) {
    this.api = api;
    this.options = options;
    this.contextId = contextId;
    this.hashCode = Objects.hashCode(api, options, contextId);
  }

  @NonNull
  @KeepForSdk
  public static <O extends Api.ApiOptions> ApiKey<O> getSharedApiKey(@NonNull Api<O> api, @Nullable O options, @Nullable String contextId) {
    return new ApiKey<O>(api, options, contextId);
  }

  @Override
  public final int hashCode() {
    return this.hashCode;
  }

  @NonNull
  public final String getApiName() {
    return this.api.zad();
  }
}
