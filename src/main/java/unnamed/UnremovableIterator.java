/*
 * Base for iterators whose remove always throws UnsupportedOperationException; subclasses supply
 * hasNext and next.
 */
package unnamed;

import java.util.Iterator;

/**
 * 不支持移除的{@link Iterator}
 */
public abstract class UnremovableIterator implements Iterator {
    protected UnremovableIterator() {
    }

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
