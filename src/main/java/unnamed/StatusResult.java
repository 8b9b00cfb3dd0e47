/*
 * Result that pairs a spatula header with a Status. Built from a Status, the header is empty;
 * built from a header, the status is Status.f. Both constructors pass their argument through
 * Preconditions.checkNotNull.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import javax.annotation.Nonnull;

public final class StatusResult implements ProxyApi.SpatulaHeaderResult {
    private final String spatulaHeader;
    private final Status status;

    public StatusResult(@Nonnull Status status) {
        this.status = Preconditions.checkNotNull(status);
        this.spatulaHeader = "";
    }

    public StatusResult(@Nonnull String spatulaHeader) {
        this.spatulaHeader = Preconditions.checkNotNull(spatulaHeader);
        this.status = Status.f;
    }

    @Override
    public final String getSpatulaHeader() {
        return this.spatulaHeader;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
