/*
 * Abstract base whose constructor hands CommonApi.API and the given client to its superclass.
 */
package unnamed;

import com.google.android.gms.common.api.c;

abstract class ApiClientCallBase extends com.google.android.gms.common.api.internal.b
{
  public ApiClientCallBase( c client )
  {
    super( CommonApi.API, client );
  }
}
