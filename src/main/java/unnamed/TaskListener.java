/*
 * Joins success, failure and cancel callbacks in one listener; onSuccess receives an Object, not
 * T.
 */
package unnamed;

import androidx.annotation.NonNull;

interface TaskListener<T> extends SuccessListener<T>, FailureListener, CancelListener {
    @Override
    void onCanceled();

    @Override
    void onFailure(@NonNull Exception exception);

    @Override
    void onSuccess(Object result);
}
