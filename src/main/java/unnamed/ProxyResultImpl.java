/*
 * Implements ProxyResult. It is built either from a response, which is paired with the fixed
 * Status.f, or from a Status alone.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

final class ProxyResultImpl implements ProxyApi.ProxyResult {
    private final Status status;
    private ProxyResponse response;

    public ProxyResultImpl(ProxyResponse response) {
        this.response = response;
        this.status = Status.f;
    }

    /**
     * No response is stored on this path, so getResponse returns null for results built this way.
     */
    public ProxyResultImpl(Status status) {
        this.status = status;
    }

    @Override
    public final ProxyResponse getResponse() {
        return this.response;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
