/*
 * A base ListIterator whose add and set always throw UnsupportedOperationException. Both are
 * final, so a subclass cannot turn them back on.
 */
package unnamed;

import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    protected ReadOnlyListIterator() {
    }

    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
