/*
 * A callback for a file download's start, its resulting file, or its failure.
 */
package unnamed;

import java.io.File;

public interface FileDownloadCallback {
    void onError(Throwable e);

    void onStart();

    void onSuccess(File file);
}
