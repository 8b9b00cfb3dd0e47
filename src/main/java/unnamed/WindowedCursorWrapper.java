/*
 * Adapts a possibly wrapped Cursor so it can serve as a CrossProcessCursor. The constructor peels
 * off up to ten CursorWrapper layers and requires an AbstractWindowedCursor underneath; otherwise
 * it throws. Calls inherited from CursorWrapper still go to the cursor passed in. Window filling,
 * moves, window get/set and getWrappedCursor go to the unwrapped windowed cursor.
 */
package unnamed;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@KeepForSdk
public class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    /**
     * Set only by the constructor, which throws before returning if none is found, so it is
     * non-null on every constructed instance.
     */
    private AbstractWindowedCursor windowedCursor;

    @KeepForSdk
    public WindowedCursorWrapper(@NonNull Cursor cursor) {
        super(cursor);
        Cursor current = cursor;
        int i = 0;
        // Unwrap at most 10 levels of CursorWrapper to reach the windowed cursor
        while (true) {
            // Example: a windowed cursor inside two wrappers is reached after 2 passes. One nested
            // 11 deep stops on the 10th, which is still a CursorWrapper, so it is rejected below.
            if (i >= 10 || !(current instanceof CursorWrapper)) {
                break;
            }
            current = ((CursorWrapper) current).getWrappedCursor();
            i++;
        }
        if (current instanceof AbstractWindowedCursor) {
            this.windowedCursor = (AbstractWindowedCursor) current;
            return;
        }
        // The exception message names the runtime class of the innermost cursor reached.
        throw new IllegalArgumentException("Unknown type: ".concat(current.getClass().getName()));
    }

    @Override
    @KeepForSdk
    public void fillWindow(int position, @NonNull CursorWindow window) {
        this.windowedCursor.fillWindow(position, window);
    }

    @Override
    @NonNull
    public final Cursor getWrappedCursor() {
        // Returns the innermost windowed cursor, not the cursor given to the constructor, so
        // callers skip every intermediate wrapper.
        return this.windowedCursor;
    }

    @Override
    @ResultIgnorabilityUnspecified
    public final boolean onMove(int oldPosition, int newPosition) {
        // Goes straight to the windowed cursor, bypassing any wrapper layers that were peeled off.
        return this.windowedCursor.onMove(oldPosition, newPosition);
    }

    @Override
    @ResultIgnorabilityUnspecified
    @Nullable
    @KeepForSdk
    public CursorWindow getWindow() {
        return this.windowedCursor.getWindow();
    }

    @KeepForSdk
    public void setWindow(@Nullable CursorWindow window) {
        this.windowedCursor.setWindow(window);
    }
}
