/*
 * A single bus instance from getDefault carries every event, and subscribers filter it by class
 * with ofType.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on an RxJava subject: post to every current subscriber of the event's type; a
 * sticky event is also kept and replayed to later subscribers of its type.
 */
public class RxBus {
    private static volatile RxBus mDefaultInstance;
    /**
     * Serialized, so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public void postSticky(Object event) {
        // Keyed by the event's exact class. A new sticky event replaces the earlier one of that
        // class and stays until it is replaced. A subscriber that asks for a supertype does not
        // get it replayed.
        mStickyEventMap.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        Observable<T> observable = mBus.ofType(eventType);
        Object event = mStickyEventMap.get(eventType);
        if (event != null) {
            // The live stream is subscribed first and the stored event is emitted right after, so
            // a new subscriber gets the sticky event at once and then later posts.
            return observable.mergeWith(Observable.just(eventType.cast(event)));
        }
        return observable;
    }
}
