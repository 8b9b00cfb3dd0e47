/*
 * Pending result whose failure path returns the Status itself as the result, so callers read the
 * failure straight from it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c;

abstract class StatusPendingResult extends ApiPendingResult {

    public StatusPendingResult(c api) {
        super(api);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return status;
    }
}
