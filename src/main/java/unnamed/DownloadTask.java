/*
 * Describes one download (id, url, directory, file name, and a range flag that defaults to true)
 * and forwards it to DownloadManager. The static methods pause, resume, cancel or look up a
 * download by its id. Instances are made only through Builder, whose add checks the id, copies the
 * settings into a new task and queues it.
 */
package unnamed;

import android.text.TextUtils;

import com.qw.download.DownloadInfo;

public class DownloadTask {
    private String id;
    private String url;
    private String dir;
    private String name;
    private boolean range = true;

    public static void cancel(String id) {
        com.qw.download.manager.DownloadManager.cancel(id);
    }

    public static DownloadInfo getInfo(String id) {
        return com.qw.download.manager.DownloadManager.getFileInfo(id);
    }

    /**
     * 暂停下载
     * @param id
     */
    public static void pause(String id) {
        com.qw.download.manager.DownloadManager.pause(id);
    }

    public static void resume(String id) {
        com.qw.download.manager.DownloadManager.resume(id);
    }


    public void add() {
        com.qw.download.manager.DownloadManager.add(this);
    }

    private DownloadTask() {
    }

    public String getDir() {
        return dir;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRange() {
        return range;
    }


    public static class Builder {
        private String id;
        private String url;
        private String dir;
        private String name;


        private boolean range = true;

        /**
         * The id is what the static methods later use to address this download.
         */
        public Builder(String id) {
            this.id = id;
        }

        /**
         * Copies every field, so changing the builder after add does not affect a task already
         * queued.
         */
        private DownloadTask builder() {
            DownloadTask task = new DownloadTask();
            task.id = id;
            task.dir = dir;
            task.name = name;
            task.range = range;
            task.url = url;
            return task;
        }

        public void add() {
            // Only the id is checked; a null or empty url, dir or name passes through unchanged.
            if (TextUtils.isEmpty(id))
                throw new IllegalArgumentException("id not be empty");
            builder().add();
        }

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRange(boolean range) {
            this.range = range;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
