/*
 * Chain over ApiResult types: then turns a pipeline of R into one of S through a transform, and
 * andFinally takes a callback for R.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public abstract class ResultPipeline<R extends ApiResult> {
    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract <S extends ApiResult> ResultPipeline<S> then(@NonNull ResultTransform<? super R, ? extends S> resultTransform);

    public abstract void andFinally(@NonNull ResultCallbackBase<? super R> resultCallbackBase);
}
