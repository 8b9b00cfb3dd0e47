/*
 * Continuation step that maps one task's result to a new task and may throw.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Continuation3<TResult, TContinuationResult> {

    @NonNull
    ResultTask<TContinuationResult> then(TResult result) throws Exception;
}
