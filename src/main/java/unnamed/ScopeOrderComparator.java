/*
 * Orders Google Sign-In Scope objects by comparing their scope URI strings in natural string
 * order.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/** Comparator used to order scopes. */
public final class ScopeOrderComparator implements Comparator {
  /**
   * The private constructor leaves this as the only instance.
   */
  public static final ScopeOrderComparator INSTANCE = new ScopeOrderComparator();

  private ScopeOrderComparator() {}

  @Override
  public final int compare(Object o1, Object o2) {
    Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
    // Both arguments are cast to Scope.
    return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
  }
}
