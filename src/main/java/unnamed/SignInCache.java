/*
 * Keeps one process-wide, in-memory copy of a saved Google sign-in account and its options, loaded
 * from SignInStorage when the single instance is created. saveSignIn writes to storage before
 * updating the fields. clear wipes storage and both fields. Every instance method is synchronized
 * on the cache, and both static factory methods are synchronized on the class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInCache {
  @Nullable
  @VisibleForTesting
   GoogleSignInAccount account;

  @VisibleForTesting
   final SignInStorage storage;

  @Nullable
  @VisibleForTesting
   GoogleSignInOptions options;

  @Nullable
  private static SignInCache instance;

  /**
   * Reads storage once; later changes made to SignInStorage without going through this object are
   * not picked up.
   */
  private SignInCache(Context context) {
    this.storage = SignInStorage.getInstance(context);
    this.account = storage.getSavedDefaultGoogleSignInAccount();
    this.options = storage.getSavedDefaultGoogleSignInOptions();
  }

  /**
   * Converts to the application context first, so the singleton holds that context and not the
   * caller's, such as an Activity.
   */
  public static synchronized SignInCache getInstance(@NonNull Context context) {
    return getOrCreate(context.getApplicationContext());
  }

  private static synchronized SignInCache getOrCreate(Context appContext) {
    if (instance == null)
      instance = new SignInCache(appContext);
    return instance;
  }

  @Nullable
  public final synchronized GoogleSignInAccount getAccount() {
    return this.account;
  }

  @Nullable
  public final synchronized GoogleSignInOptions getOptions() {
    return this.options;
  }

  public final synchronized void clear() {
    this.storage.clear();
    this.account = null;
    this.options = null;
  }

  public final synchronized void saveSignIn(
          GoogleSignInOptions options,
          GoogleSignInAccount account) {
    // Storage is written before the fields, so a throw from the storage call leaves the in-memory
    // copy unchanged.
    this.storage.saveDefaultGoogleSignInAccount(account, options);
    this.account = account;
    this.options = options;
  }
}
