package unnamed;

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

    void accept(Observer3<? super U> observer, T value);
}
