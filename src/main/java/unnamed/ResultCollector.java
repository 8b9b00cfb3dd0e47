package unnamed;

import io.reactivex.Observer;

/**
 * @param <T> the source value type
 * @param <U> the output value type
 */
public interface ResultCollector<T, U> {
    boolean enter();

    int leave(int missed);

    boolean done();

    Throwable error();

    boolean cancelled();

    void accept(Observer<? super U> observer, T value);
}
