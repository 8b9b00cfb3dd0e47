package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Callback that hands a returned proxy response to the pending request as its result.
 */
final class ProxyResponseCallback extends ProxyCallbacksStub {

    final ProxyRequestCall completionSource;

    /**
     * Initializes a new class instance with the specified request object.
     *
     * @param completionSource Request to initialize the new instance with.
     */
    ProxyResponseCallback(ProxyRequestCall completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * Sets the wrapped response as the result of the request.
     *
     * @param response Response for the original request.
     */
    @Override
    public final void zzb(ProxyResponse response) {
        // The response is wrapped in a ProxyResultImpl and set as the pending request's result,
        // which completes that request.
        completionSource.setResult(new ProxyResultImpl(response));
    }
}
