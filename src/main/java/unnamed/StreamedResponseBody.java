/*
 * OkHttp response body that wraps a raw okio Source and reports its content type and length from
 * the strings given at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * {@link ResponseBody} implementation that takes a {@link Source} as its content.
 */
final class StreamedResponseBody extends ResponseBody {

    /**
     * Buffered once in the constructor; source() returns this same buffer on every call.
     */
    private BufferedSource source;
    private final String contentTypeString;
    private final String contentLengthString;

    StreamedResponseBody(@NonNull Source src, @NonNull String contentTypeString, @NonNull String contentLengthString) {
        super();
        this.source = Okio.buffer(src);
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;
    }

    /**
     * A null or unparseable length gives -1: for example "abc" logs a warning and returns -1,
     * while "1024" returns 1024.
     */
    @Override
    public long contentLength() {
        long defaultVal = -1;
        try {
            if (contentLengthString == null) {
                return defaultVal;
            }
            return Long.parseLong(contentLengthString);
        } catch (NumberFormatException e) {
            AppLogger.w(e, "failed to parse content length");
        }
        return defaultVal;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse also yields null for a malformed type string.
        return contentTypeString != null ? MediaType.parse(contentTypeString) : null;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
