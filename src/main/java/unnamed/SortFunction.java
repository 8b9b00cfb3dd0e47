/*
 * Sorts a list in place with the given comparator and returns the same list, so input must be
 * mutable; a null comparator means natural ordering.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.functions.Function;

public final class SortFunction<T> implements Function<List<T>, List<T>> {
    final Comparator<? super T> comparator;

    public SortFunction(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> list) throws Exception {
        Collections.sort(list, comparator);
        return list;
    }
}
