/*
 * Holds one ApiResult of type T, replaced by each setResult call.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResultHolder2<T extends ApiResult> {
    private ApiResult result;

    public void setResult(@NonNull T result) {
        this.result = result;
    }
}
