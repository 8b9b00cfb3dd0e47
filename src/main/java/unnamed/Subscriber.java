package unnamed;

import org.reactivestreams.Subscription;

/**
 * Receives data, an error or completion from an upstream subscription.
 */
public interface Subscriber<T> {

    /**
     * 产生数据时回调。
     *
     * @param t 数据
     */
    void onNext(T t);

    /**
     * 当发生错误时回调。
     *
     * @param e 异常
     */
    void onError(Throwable e);


    /**
     * 订阅时回调。
     *
     * @param s 上游订阅
     */
    void onSubscribe(Subscription s);

    /**
     * 完成时回调。
     */
    void onComplete();

}
