/*
 * Holds a float value and the flags isMin and isMax, all shown by toString.
 */
package unnamed;

public class RangeValue {
    public float value;
    public boolean isMin;
    public boolean isMax;

    @Override
    public String toString() {
        return "value: " + value + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
