package unnamed;

/**
 * A source that subscribers can subscribe to.
 *
 * @param <T> the type of the element
 */
public interface SourcePublisher<T> {

    /**
     * Try to subscribe the subscriber to this Source instance.
     *
     * @param s the subscriber
     */
    void subscribe(Subscriber<? super T> s);
}
