/*
 * Wraps an OkHttp response body so that every read from it reports the running byte count, tagged
 * with the request URL, to a listener. Length and media type come straight from the wrapped body.
 * The counting source is built on the first source() call and reused after that.
 */
package net.galletro;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that reports read progress to a listener.
 */
public class ProgressResponseBody extends ResponseBody {
    private String url;
    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener listener) {
        this.url = url;
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached so that all readers share one stream and one running total;
        // wrapping it again would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream. It adds nothing to the total but is passed on
                // as the done flag. Example: reads of 8192, then 1808, then -1 report totals 8192,
                // 10000 and 10000, and only the last has done set to true.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                if (listener != null) {
                    // The total comes from contentLength(), which is -1 when the length is
                    // unknown; the listener receives it unchanged.
                    listener.onProgress(url, totalBytesRead, contentLength(), bytesRead == -1, null);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }
}
