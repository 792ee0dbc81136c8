/*
 * Progress callback for a URL: bytes so far, total, completion and any exception.
 */
package image.loader;

public interface TransferListener {
    void onProgress(String url, long progress, long total, boolean done, Exception e);
}
