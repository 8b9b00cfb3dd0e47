/*
 * Holds the view an attach event refers to; the view is non-null and is all that equals and
 * hashCode consider.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

final class ViewAttachedEvent extends ViewEvent {
    private final View view;

    ViewAttachedEvent(View view) {
        // Rejecting null here lets view() promise a non-null result and lets equals and hashCode
        // use view without checks.
        Objects.requireNonNull(view, "Null view");
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ViewEvent whose view() equals this view, whatever its concrete class.
        if (o instanceof ViewEvent) {
            ViewEvent that = (ViewEvent) o;
            return view.equals(that.view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xf4243 is 1000003, the hash multiplier applied to the initial value 1
        return view.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "ViewAttachAttachedEvent{view=" + view + "}";
    }

    @Override
    @NonNull
    public View view() {
        return view;
    }
}
