/*
 * Download states; DownloadEntry starts in IDLE and reset returns it there.
 */
package com.qw.download.db.dto;

public enum DownloadState {
    IDLE, CONNECT, ING, PAUSED, CANCELLED, ERROR, DONE, WAIT
}
