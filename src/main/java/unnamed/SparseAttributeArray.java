/*
 * Maps small integer positions to CustomAttribute values and keeps the used positions in a sorted
 * key list, so keyAt and valueAt walk them in ascending order. Each value is stored directly at
 * its position, while keys holds the positions with 999 filling unused slots, so sorting pushes
 * those slots past count.
 */
package unnamed;

import androidx.constraintlayout.core.motion.CustomAttribute;

import java.util.Arrays;

public class SparseAttributeArray {
    int[] keys;
    CustomAttribute[] values;
    int count;

    public SparseAttributeArray() {
        // Both arrays have 101 slots, so a position must lie in 0..100.
        keys = new int[101];
        values = new CustomAttribute[101];
        clear();
    }

    public void append(int pos, CustomAttribute attribute) {
        // A position that is already present has its old key removed first, so it is never listed
        // twice.
        if (values[pos] != null) {
            remove(pos);
        }
        values[pos] = attribute;
        keys[count++] = pos;
        Arrays.sort(keys);
    }

    public void clear() {
        Arrays.fill(keys, 999);
        Arrays.fill(values, null);
        count = 0;
    }

    public void dump() {
        System.out.println("V: " + Arrays.toString(Arrays.copyOf(keys, count)));
        System.out.print("K: [");
        for (int i = 0; i < count; i++) {
            if (i != 0) {
                System.out.print(", ");
            }
            System.out.print(valueAt(i));
        }
        System.out.println("]");
    }

    public void remove(int pos) {
        values[pos] = null;
        int shift = 0;
        for (int i = 0; i < count; i++) {
            if (pos == keys[i]) {
                keys[i] = 999;
                shift++;
            }
            // Each following key moves left past the cleared slot; for keys [3,5,7], removing 5
            // gives [3,7,999].
            if (i != shift) keys[i] = keys[shift];
            shift++;
        }
        count--;
    }

    public int keyAt(int id) {
        return keys[id];
    }

    public int size() {
        return count;
    }

    /**
     * The index i selects the i-th position in sorted order, which then indexes into values.
     */
    public CustomAttribute valueAt(int i) {
        return values[keys[i]];
    }
}
