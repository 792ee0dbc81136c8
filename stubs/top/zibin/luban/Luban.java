/* Stand-in for Luban (top.zibin.luban, not served here): compresses an image on a worker thread
 * (down-samples so the long side is at most 1280 px, re-encodes as JPEG at quality 60 into the cache
 * folder; files under 100 KB are passed through) and reports on the main thread. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each loaded file, path or Uri on its own worker thread and posts onStart, then
 * onSuccess or onError, to the main thread. Files of 1 to 100 KB come back unchanged; other images
 * are down-sampled and re-encoded as JPEG at quality 60 into the target or cache folder.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final long IGNORE_BYTES = 100 * 1024;

    private final Builder builder;

    private Luban(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        for (final Object source : builder.sources) {
            if (builder.listener != null) {
                main.post(builder.listener::onStart);
            }
            new Thread(() -> {
                try {
                    final File out = compress(source);
                    if (builder.listener != null) {
                        main.post(() -> builder.listener.onSuccess(out));
                    }
                } catch (final Throwable e) {
                    if (builder.listener != null) {
                        main.post(() -> builder.listener.onError(e));
                    }
                }
            }, "luban").start();
        }
    }

    private File compress(Object source) throws IOException {
        Context context = builder.context;
        File input = null;
        if (source instanceof File) {
            input = (File) source;
        } else if (source instanceof String) {
            input = new File((String) source);
        } else if (source instanceof Uri && "file".equals(((Uri) source).getScheme())) {
            input = new File(((Uri) source).getPath());
        }
        if (input != null && input.length() > 0 && input.length() <= IGNORE_BYTES) {
            return input;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(context, source, input, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        int sample = 1;
        // The sample size doubles until the long side fits 1280 px: a 4000 px side needs sample 4,
        // giving 1000 px. Luban sizes images by its own rules.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(context, source, input, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + source);
        }
        File dir = builder.targetDir != null ? new File(builder.targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap decode(Context context, Object source, File input, BitmapFactory.Options options) throws IOException {
        if (input != null) {
            return BitmapFactory.decodeFile(input.getAbsolutePath(), options);
        }
        if (source instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        throw new IOException("Unsupported source: " + source);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private OnCompressListener listener;
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public <T> Builder load(List<T> list) {
            sources.addAll(list);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
