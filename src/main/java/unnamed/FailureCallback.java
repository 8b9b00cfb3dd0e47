package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback invoked when an operation fails.
 */
public interface FailureCallback {

    /**
     * Called with the exception that caused the failure.
     *
     * @param e Exception describing the failure.
     */
    void onFailure(@NonNull Exception e);

}
