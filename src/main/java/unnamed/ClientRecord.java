/*
 * Immutable value holder that pairs a p1 client, an integer clientId and a b api object, all set
 * once in the constructor.
 */
package unnamed;

public final class ClientRecord {
  public final com.google.android.gms.common.api.internal.p1 client;
  public final int clientId;
  public final com.google.android.gms.common.api.b api;

  public ClientRecord(com.google.android.gms.common.api.internal.p1 client, int clientId,
      com.google.android.gms.common.api.b api) {
    this.client = client;
    this.clientId = clientId;
    this.api = api;
  }
}
