package com.eldatra.download.manager;

import com.qw.download.DownloadInfo;

import java.util.Observable;
import java.util.Observer;

/**
 * DownloadObserver 抽象类表示下载观察者，用于观察下载任务的状态变化。
 */
public abstract class DownloadObserver implements Observer {
    /**
     * 实现 Observer 接口的 update 方法，当被观察的对象发生变化时被调用。
     * @param observable 被观察的对象。
     * @param arg 被观察对象的参数。
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Arguments that are not DownloadInfo, including null, are ignored, so onChanged never
        // receives null.
        if (arg instanceof DownloadInfo)
            onChanged((DownloadInfo) arg);
    }

    /**
     * 抽象方法，当观察到下载任务状态变化时被调用。
     * @param info 下载任务的信息。
     */
    protected abstract void onChanged(DownloadInfo info);
}
