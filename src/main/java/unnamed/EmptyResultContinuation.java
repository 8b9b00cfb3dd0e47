/*
 * Stateless singleton continuation that casts the previous result to a Map, throwing
 * ClassCastException otherwise, and completes with a null-result task.
 */
package unnamed;

import java.util.Map;

public final class EmptyResultContinuation
implements Continuation3 {
    public static final EmptyResultContinuation INSTANCE = new EmptyResultContinuation();

    private EmptyResultContinuation() {
    }

    @Override
    public final Task then(Object result) {
        Map map = (Map) result;
        int ignoredValue = com.google.android.gms.common.a.d_3;
        return Tasks.forResult(null);
    }
}
