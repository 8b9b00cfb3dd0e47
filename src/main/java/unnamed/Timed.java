package unnamed;


import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    /** The value. */
    final T value;

    /** The time unit. */
    final TimeUnit unit;

    /** The timestamp. */
    final long time;

    /**
     * Constructs a {@code Timed} instance with the specified value, time and unit.
     * @param value the value
     * @param time the time value
     * @param unit the time unit
     */
    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    /**
     * Returns the value.
     * @return the value
     */
    @NonNull
    public T value() {
        return value;
    }

    /**
     * Returns the time unit.
     * @return the time unit
     */
    @NonNull
    public TimeUnit unit() {
        return unit;
    }

    /**
     * Returns the time value converted to the given unit.
     * @param unit the target time unit
     * @return the time value converted
     */
    public long time(@NonNull TimeUnit unit) {
        // Converts to the given unit; converting to a coarser unit truncates, for example 1500 ms
        // becomes 1 s.
        return unit.convert(time, this.unit);
    }

    /**
     * Returns the time value in the associated time unit.
     * @return the time value in the associated time unit
     */
    public long time() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Timed) {
            Timed<?> o = (Timed<?>) other;
            return ObjectHelper.equals(value, o.value)
                    && time == o.time
                    && ObjectHelper.equals(unit, o.unit)
                    ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // Folds the long into an int, mixing the high and low bits.
        h = h * 31 + (int)((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
