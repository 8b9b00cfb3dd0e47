package com.qw.download;

import java.io.Serializable;

/**
 * 下载任务的接口，定义了一系列用于获取下载状态和信息的方法。
 */
public interface DownloadInfo extends Serializable {
    /**
     * 检查下载任务是否完成。
     *
     * @return true: 下载任务已完成，false: 下载任务未完成。
     */
    boolean isDone();

    /**
     * 获取当前下载任务的下载 ID。
     *
     * @return 下载任务的唯一标识符。
     */
    String getId();

    /**
     * 获取当前下载任务的URL。
     *
     * @return 下载任务的 URL。
     */
    String getUrl();

    /**
     * 检查下载任务是否处于空闲状态。
     *
     * @return true: 下载任务处于空闲状态，false: 下载任务处于其他状态。
     */
    boolean isIdle();

    /**
     * 检查下载任务是否处于暂停状态。
     *
     * @return true: 下载任务处于暂停状态，false: 下载任务未处于暂停状态。
     */
    boolean isPaused();

    /**
     * 检查下载任务是否处于下载状态。
     *
     * @return true: 下载任务正在下载，false: 下载任务未在下载状态。
     */
    boolean isDownloading();

    /**
     * 检查下载任务是否处于等待状态。
     *
     * @return true: 下载任务处于等待状态，false: 下载任务未处于等待状态。
     */
    boolean isWait();

    /**
     * 检查下载任务是否正在进行连接。
     *
     * @return true: 下载任务正在连接，false: 下载任务未处于连接状态。
     */
    boolean isConnecting();

    /**
     * 获取下载任务的下载速度。
     *
     * @return 下载任务的速度。
     */
    long getSpeed();

    /**
     * 获取当前已下载的文件大小。
     *
     * @return 当前已下载的文件大小。
     */
    long getCurrentLength();

    /**
     * 获取文件的总大小。
     *
     * @return 文件的总大小。
     */
    long getContentLength();

    /**
     * 获取下载文件的完整路径。
     *
     * @return 下载文件的完整路径。
     */
    String getPath();

    /**
     * 检查下载任务是否发生错误。
     *
     * @return true: 下载任务发生错误，false: 下载任务未发生错误。
     */
    boolean isError();


}
