/*
 * Merges two lists, each expected to be sorted by the given comparator, into one new ArrayList in
 * a single pass. Two iterators each hold a current head, and the smaller head is taken until one
 * side runs out. The rest of the other side is then appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedListMerger<T> implements BiTransform<List<T>, List<T>, List<T>> {
    final Comparator<? super T> comparator;

    public SortedListMerger(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    public List<T> apply(List<T> left, List<T> right) throws Exception {
        int totalSize = left.size() + right.size();
        // When both inputs are empty, the result is a fresh empty list rather than either input.
        if (totalSize == 0) {
            return new ArrayList<>();
        } else {
            List<T> result = new ArrayList<>(totalSize);
            Iterator<T> leftIterator = left.iterator();
            Iterator<T> rightIterator = right.iterator();
            T leftValue = null;
            T rightValue = null;

            if (leftIterator.hasNext()) {
                leftValue = leftIterator.next();
            }
            if (rightIterator.hasNext()) {
                rightValue = rightIterator.next();
            }

            // Null marks a side as exhausted, so the elements themselves are expected to be
            // non-null.
            while (leftValue != null && rightValue != null) {
                // Strict less-than makes ties go to the right list first. Example: left [1, 3] and
                // right [2, 3] give 1, 2, then the right 3, then the left 3.
                if (comparator.compare(leftValue, rightValue) < 0) {
                    result.add(leftValue);

                    if (leftIterator.hasNext()) {
                        leftValue = leftIterator.next();
                    } else {
                        leftValue = null;
                    }
                } else {
                    result.add(rightValue);

                    if (rightIterator.hasNext()) {
                        rightValue = rightIterator.next();
                    } else {
                        rightValue = null;
                    }
                }
            }

            // Since totalSize is positive, at least one head is still set here, and the rest of
            // its list follows it in order.
            if (leftValue != null) {
                result.add(leftValue);
                while (leftIterator.hasNext()) {
                    result.add(leftIterator.next());
                }
            } else {
                result.add(rightValue);
                while (rightIterator.hasNext()) {
                    result.add(rightIterator.next());
                }
            }

            return result;
        }
    }
}
