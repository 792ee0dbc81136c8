/*
 * Callback that receives cumulative bytes read, the expected total and a completion flag for one
 * URL.
 */
package net.galletro;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Receives download progress for a URL.
 */
public interface ProgressListener {
    void onProgress(String url, long progress, long total, boolean done, GlideException e);
}
