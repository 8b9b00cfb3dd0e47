package com.qw.download.db.dto;

import androidx.annotation.RestrictTo;

import com.qw.download.DownloadInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * DownloadEntry 类表示下载任务实体，包含下载任务的各种信息。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DownloadEntry implements Serializable {
    /**
     * 下载任务的唯一 ID。
     */
    public String id;
    /**
     * 下载任务的 URL。
     */
    public String url;
    /**
     * 下载任务的文件名。
     */
    private String name;
    /**
     * 下载任务保存文件的目录。
     */
    private String dir;

    /**
     * 下载任务的状态，可以是空闲、连接中、下载中、暂停、取消、错误、完成或等待。
     */
    public DownloadState state = DownloadState.IDLE;
    /**
     * 下载任务的下载速度。
     */
    public int speed;
    /**
     * 下载任务的总大小。
     */
    public long contentLength;
    /**
     * 下载任务当前已下载的大小。
     */
    public long currentLength;
    /**
     * 下载任务的范围信息。
     */
    public HashMap<Integer, Long> ranges;
    /**
     * 是否支持范围请求，默认为 true。
     */
    private boolean range = true;

    /**
     * 重置下载任务信息，将状态设置为空闲，速度和已下载大小置零，并清空范围信息。
     */
    public void reset() {
        // id, url, name, dir, contentLength and range are kept. Because currentLength returns to
        // 0, setDir and setName take effect again.
        state = DownloadState.IDLE;
        speed = 0;
        currentLength = 0;
        ranges = null;
    }

    /**
     * id stays null until it is assigned. hashCode, equals and file.getId depend on it, so set it
     * before use.
     */
    public DownloadEntry() {
    }

    /**
     * DownloadEntry 构造函数，通过指定的下载 ID 和 URL 创建下载任务。
     * @param id 下载任务的唯一 ID。
     * @param url 下载任务的 URL。
     */
    private DownloadEntry(String id, String url) {
        this.id = id;
        this.url = url;
        state = DownloadState.IDLE;
    }

    /**
     * 设置下载任务保存文件的目录，仅在尚未下载任何数据时生效。
     *
     * @param dir 保存文件的目录路径。
     * @return 返回当前 DownloadEntry 对象，支持链式调用。
     */
    public DownloadEntry setDir(String dir) {
        // Ignored once any data has been downloaded, so the target path stays fixed for a partial
        // file until reset().
        if (currentLength == 0)
            this.dir = dir;
        return this;
    }

    /**
     * 设置下载任务的文件名，仅在尚未下载任何数据时生效。
     *
     * @param name 下载任务的文件名。
     * @return 返回当前 DownloadEntry 对象，支持链式调用。
     */
    public DownloadEntry setName(String name) {
        // Same rule as setDir: the name is ignored once currentLength is nonzero.
        if (currentLength == 0)
            this.name = name;
        return this;
    }

    /**
     * 静态方法，创建 DownloadEntry 对象，指定下载 ID 和 URL。
     *
     * @param id 下载任务的唯一 ID。
     * @param url 下载任务的 URL。
     * @return 创建的 DownloadEntry 对象。
     */
    public static DownloadEntry obtain(String id, String url) {
        return new DownloadEntry(id, url);
    }

    /**
     * 判断当前下载任务的 ID 是否与指定下载任务的 ID 相等。
     *
     * @param obj 指定的对象。
     * @return 如果 ID 相等，返回 true；否则返回 false。
     */
    @Override
    public boolean equals(Object obj) {
        // Entries are equal when obj is a DownloadEntry with an equal id. id must be set.
        return obj instanceof DownloadEntry && id.equals(((DownloadEntry) obj).id);
    }

    /**
     * 获取下载任务保存文件的目录。
     *
     * @return 保存文件的目录路径。
     */
    public String getDir() {
        return dir;
    }

    /**
     * 获取下载任务的文件名。
     *
     * @return 下载任务的文件名。
     */
    public String getName() {
        return name;
    }

    /**
     * 获取下载任务的哈希值。
     *
     * @return 下载任务的哈希值。
     */
    @Override
    public int hashCode() {
        // Matches equals, so entries with the same id collide in hash-based collections.
        return id.hashCode();
    }

    /**
     * 判断下载任务是否已完成。
     *
     * @return 如果下载任务已完成，返回 true；否则返回 false。
     */
    public boolean isDone() {
        return state == DownloadState.DONE;
    }

    /**
     * 判断下载任务是否支持范围请求。
     *
     * @return 如果支持范围请求，返回 true；否则返回 false。
     */
    public boolean isRange() {
        return range;
    }

    /**
     * 设置下载任务是否支持范围请求。
     *
     * @param range 是否支持范围请求，默认为 true。
     * @return 返回当前 DownloadEntry 对象，支持链式调用。
     */
    public DownloadEntry setRange(boolean range) {
        this.range = range;
        return this;
    }

    /**
     * 将下载任务的信息转换为字符串表示。
     *
     * @return 下载任务的信息字符串。
     */
    @Override
    public String toString() {
        // Example: id "a", state ING and 512 of 2048 bytes gives "a is ING 512/2048".
        return this.id + " is " + state.name() + " " + currentLength + "/" + contentLength;
    }

    /**
     * 下载任务实体接口的实现，提供了一系列与下载任务状态和信息相关的方法。
     */
    public final DownloadInfo file = new DownloadInfo() {
        /**
         * 获取下载任务的总大小。
         *
         * @return 下载任务的总大小。
         */
        @Override
        public long getContentLength() {
            return contentLength;
        }

        /**
         * 获取当前已下载的文件大小。
         *
         * @return 当前已下载的文件大小。
         */
        @Override
        public long getCurrentLength() {
            return currentLength;
        }

        /**
         * 获取下载任务的唯一 ID。
         *
         * @return 下载任务的唯一标识符。
         */
        @Override
        public String getId() {
            return id;
        }

        /**
         * 获取下载任务的文件路径。
         *
         * @return 下载任务的文件路径。
         */
        @Override
        public String getPath() {
            // Example: dir "/sdcard/d" and name "a.apk" give "/sdcard/d/a.apk". A null dir or name
            // appears as the text "null".
            return getDir() + "/" + getName();
        }

        /**
         * 获取下载任务的下载速度。
         *
         * @return 下载任务的速度。
         */
        @Override
        public long getSpeed() {
            // speed is an int field, widened to long here.
            return speed;
        }

        /**
         * 获取下载任务的 URL。
         *
         * @return 下载任务的 URL。
         */
        @Override
        public String getUrl() {
            return url;
        }

        /**
         * 判断下载任务是否处于连接中状态。
         *
         * @return 如果下载任务处于连接中状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isConnecting() {
            return state == DownloadState.CONNECT;
        }

        /**
         * 判断下载任务是否已完成。
         *
         * @return 如果下载任务已完成，返回 true；否则返回 false。
         */
        @Override
        public boolean isDone() {
            return state == DownloadState.DONE;
        }

        /**
         * 判断下载任务是否处于下载中状态。
         *
         * @return 如果下载任务处于下载中状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isDownloading() {
            return state == DownloadState.ING;
        }

        /**
         * 判断下载任务是否处于错误状态。
         *
         * @return 如果下载任务处于错误状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isError() {
            return state == DownloadState.ERROR;
        }

        /**
         * 判断下载任务是否处于空闲状态。
         *
         * @return 如果下载任务处于空闲状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isIdle() {
            return state == DownloadState.IDLE;
        }

        /**
         * 判断下载任务是否处于暂停状态。
         *
         * @return 如果下载任务处于暂停状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isPaused() {
            return state == DownloadState.PAUSED;
        }

        /**
         * 判断下载任务是否处于等待状态。
         *
         * @return 如果下载任务处于等待状态，返回 true；否则返回 false。
         */
        @Override
        public boolean isWait() {
            return state == DownloadState.WAIT;
        }
    };
}
