// Stand-in for the qw download manager (com.qw.download.manager): downloads each task's URL over HTTP into its dir/name on worker threads, with pause, resume (byte ranges) and cancel, and tells observers of every change on the main thread.
package com.qw.download.manager;

import android.os.Handler;
import android.os.Looper;

import com.eldatra.download.manager.DownloadObserver;
import com.qw.download.DownloadInfo;
import com.qw.download.db.dto.DownloadEntry;
import com.qw.download.db.dto.DownloadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DownloadTask;

public final class DownloadManager {
    private static final long NOTIFY_INTERVAL_MS = 300;
    private static final Map<String, DownloadEntry> entries = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Changes changes = new Changes();

    private static final class Changes extends Observable {
        void post(DownloadInfo info) {
            setChanged();
            notifyObservers(info);
        }
    }

    private DownloadManager() {
    }

    public static void addObserver(DownloadObserver observer) {
        changes.addObserver(observer);
    }

    public static void removeObserver(DownloadObserver observer) {
        changes.deleteObserver(observer);
    }

    public static DownloadInfo getFileInfo(String id) {
        DownloadEntry entry = entries.get(id);
        return entry == null ? null : entry.file;
    }

    /** Queues the task; a task already known by its id is resumed instead, unless it is done. */
    public static void add(DownloadTask task) {
        DownloadEntry entry = entries.get(task.getId());
        if (entry == null) {
            entry = DownloadEntry.obtain(task.getId(), task.getUrl()).setDir(task.getDir()).setName(task.getName()).setRange(task.isRange());
            entries.put(task.getId(), entry);
        } else if (entry.state == DownloadState.DONE) {
            entry.reset();
            entry.url = task.getUrl();
        }
        start(entry);
    }

    public static void pause(String id) {
        DownloadEntry entry = entries.get(id);
        if (entry == null) return;
        synchronized (entry) {
            if (entry.state != DownloadState.WAIT && entry.state != DownloadState.CONNECT && entry.state != DownloadState.ING) return;
            entry.state = DownloadState.PAUSED;
            entry.speed = 0;
        }
        notifyChanged(entry);
    }

    public static void resume(String id) {
        DownloadEntry entry = entries.get(id);
        if (entry != null && (entry.state == DownloadState.PAUSED || entry.state == DownloadState.ERROR || entry.state == DownloadState.IDLE)) {
            start(entry);
        }
    }

    public static void cancel(String id) {
        DownloadEntry entry = entries.remove(id);
        if (entry == null) return;
        synchronized (entry) {
            entry.state = DownloadState.CANCELLED;
        }
        new File(entry.getDir(), entry.getName()).delete();
        notifyChanged(entry);
    }

    private static void start(DownloadEntry entry) {
        synchronized (entry) {
            if (entry.state == DownloadState.WAIT || entry.state == DownloadState.CONNECT || entry.state == DownloadState.ING) return;
            entry.state = DownloadState.WAIT;
        }
        notifyChanged(entry);
        executor.execute(() -> download(entry));
    }

    /** True while the entry is still in one of the given states (pause and cancel change it). */
    private static boolean moveOn(DownloadEntry entry, DownloadState from, DownloadState to) {
        synchronized (entry) {
            if (entry.state != from) return false;
            entry.state = to;
            return true;
        }
    }

    private static void download(DownloadEntry entry) {
        if (!moveOn(entry, DownloadState.WAIT, DownloadState.CONNECT)) return;
        notifyChanged(entry);
        HttpURLConnection connection = null;
        try {
            File file = new File(entry.getDir(), entry.getName());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            long start = entry.isRange() && file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(entry.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_PARTIAL && start > 0) {
                entry.contentLength = start + connection.getContentLengthLong();
            } else if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
                entry.contentLength = connection.getContentLengthLong();
            } else {
                throw new IOException("HTTP " + code + " for " + entry.url);
            }
            entry.currentLength = start;
            if (!moveOn(entry, DownloadState.CONNECT, DownloadState.ING)) return;
            notifyChanged(entry);
            long lastNotify = System.currentTimeMillis();
            long lastLength = start;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (entry.state != DownloadState.ING) return;
                    out.write(buffer, 0, n);
                    entry.currentLength += n;
                    long now = System.currentTimeMillis();
                    if (now - lastNotify >= NOTIFY_INTERVAL_MS) {
                        entry.speed = (int) ((entry.currentLength - lastLength) * 1000 / (now - lastNotify));
                        lastNotify = now;
                        lastLength = entry.currentLength;
                        notifyChanged(entry);
                    }
                }
            }
            if (entry.contentLength <= 0) entry.contentLength = entry.currentLength;
            entry.speed = 0;
            if (moveOn(entry, DownloadState.ING, DownloadState.DONE)) notifyChanged(entry);
        } catch (IOException e) {
            synchronized (entry) {
                if (entry.state != DownloadState.CONNECT && entry.state != DownloadState.ING) return;
                entry.state = DownloadState.ERROR;
                entry.speed = 0;
            }
            notifyChanged(entry);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static void notifyChanged(DownloadEntry entry) {
        mainHandler.post(() -> changes.post(entry.file));
    }
}
