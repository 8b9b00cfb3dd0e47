/*
 * Declares a Google Play services identity client for saving credentials. It can read a Status out
 * of a result Intent, save an account-linking token or a password as asynchronous Tasks, and
 * expose its API key.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.Status;

public interface CredentialSavingClient extends HasApiKey<SingletonApiKey> {
  /**
   * The Intent argument may be null, but a non-null Status is always declared as the result.
   */
  @NonNull
  Status getStatusFromIntent(@Nullable Intent intent);

  @NonNull
  Task<SaveAccountLinkingTokenResult> saveAccountLinkingToken(@NonNull SaveAccountLinkingTokenRequest request);

  @Deprecated
  @NonNull
  Task<SavePasswordResult> savePassword(@NonNull SavePasswordRequest request);

  @Override
  @NonNull
  @KeepForSdk
  ApiKey getApiKey();
}
