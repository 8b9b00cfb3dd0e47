/*
 * Declares work entry and exit, request counts, terminal flags and delivery of a value to a
 * subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface StreamState<T, U> {

    boolean enter();

    int leave(int toleave);

    long requested();

    long produced(long p);

    boolean done();

    boolean cancelled();

    Throwable error();

    boolean accept(Subscriber<? super U> s, T t);
}
