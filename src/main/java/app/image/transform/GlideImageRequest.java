/*
 * Gathers the settings for one image load against a weakly held ImageView: the model, lazily
 * created RequestOptions, target size, cache flags, tag, request builder and progress listener,
 * which other code reads back when it runs the load. Each option method creates options on first
 * use and reassigns the field from the returned value, so calls stack in the order they are made.
 * For http String models, download progress flows from ProgressManager into an internal listener.
 * That listener drops repeated updates, records the latest counts and reposts each change to the
 * main thread for the external listener. The model must be set before setOnProgressListener,
 * because registration reads it.
 */
package app.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import net.galletro.ProgressListener;
import net.galletro.ProgressManager;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;

public class GlideImageRequest {

    /**
     * Weak reference, so this object does not keep the view reachable; getView returns null once
     * the view is collected.
     */
    private WeakReference<ImageView> viewRef;

    /**
     * Bound to the main looper, so notifyProgress delivers callbacks on the UI thread whichever
     * thread reports progress.
     */
    private final Handler handler;

    /**
     * The listener registered with ProgressManager; it filters updates and forwards them to
     * progressListener.
     */
    private ProgressListener internalListener;

    // external listener
    private ProgressListener progressListener;

    /**
     * totalBytes, bytesRead and finished hold the last update that internalListener forwarded, and
     * they are also the state it compares against to drop repeats.
     */
    private long totalBytes = 0;

    private long bytesRead = 0;

    private boolean finished = false;

    // 是否可用
    private boolean enabled = true;

    // 是否取消
    private boolean cancelled;

    // 是否已加载成功
    private boolean loaded;

    // 对应的 Glide Model
    private Object model;

    // 尺寸
    private int[] size;

    // 该次请求用到的设置项
    private RequestOptions options;

    /**
     * skipMemory and skipDisk are only stored; nothing here applies them to options, so they act
     * only where isSkipMemory and isSkipDisk are read.
     */
    private boolean skipMemory;

    private boolean skipDisk;

    // 对应的 Glide Request
    private RequestBuilder requestBuilder;

    // 标签holder
    private ObjectKey tag = null;
    private int resourceId;

    /**
     * Returns true only if every element is an ImageTransformation and stops at the first one that
     * is not; an empty array yields true.
     */
    private boolean isAllTransformations(@NonNull Object ...transformations) {
        boolean valid = true;
        for (Object transformation: transformations) {
            valid = (transformation instanceof Transformation);
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    public GlideImageRequest(ImageView view) {
        this.viewRef = new WeakReference<>(view);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only String models starting with http get a listener, so a null model, a non-String model or
     * any other string skips progress tracking; setModel has to come first.
     */
    private void registerListener() {
        String stringModel = getStringModel();
        if (stringModel == null) {
            return;
        }

        if (!stringModel.startsWith("http")) {
            return;
        }

        internalListener = new ProgressListener() {
            @Override
            public void onProgress(String url, long _bytesRead, long _totalBytes, boolean _isDone, GlideException exception) {
                // Updates with a zero total are dropped and leave the stored counts unchanged.
                if (_totalBytes == 0) {
                    return;
                }

                // Skips repeats: after 512 bytes not done, a second report of 512 not done is
                // dropped, but 512 done still passes because the done state changed.
                if (bytesRead == _bytesRead && finished == _isDone) {
                    return;
                }

                bytesRead = _bytesRead;
                totalBytes = _totalBytes;
                finished = _isDone;

                notifyProgress(_bytesRead, _totalBytes, _isDone, exception);

                // Once the load is done the entry is removed by url, so ProgressManager stops
                // calling this listener; a later load of the same URL needs a new registration.
                if (_isDone) {
                    ProgressManager.removeListener(url);
                }
            }
        };

        // Keyed by the raw model string, not by the stripped key that getModel produces.
        ProgressManager.addListener(stringModel, internalListener);
    }

    public void dontAnimate() {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.dontAnimate();
    }

    public void centerCrop() {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.centerCrop();
    }

    public RequestOptions getRequestOptions() {
        return options;
    }

    public boolean isSkipMemory() {
        return skipMemory;
    }

    public boolean isSkipDisk() {
        return skipDisk;
    }

    public void setSkipDisk(boolean skipDisk) {
        this.skipDisk = skipDisk;
    }

    public void setSkipMemory(boolean skipMemory) {
        this.skipMemory = skipMemory;
    }

    public void setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.diskCacheStrategy(strategy);
    }

    public void onlyFromCache() {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.onlyRetrieveFromCache(true);
    }

    public void fitCenter() {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.fitCenter();
    }

    /**
     * Takes effect only while no option has been set yet: called first, it becomes the base that
     * later option methods build on, and called later it is ignored.
     */
    public void setRequestOptions(RequestOptions options) {
        if (this.options == null) {
            this.options = options;
        }
    }

    public void setRoundedCorners(int dp, RoundedCornersTransformation.CornerType type) {
        if (options == null) {
            options = new RequestOptions();
        }
        // dp goes to RoundedCornersTransformation with a margin of 0, listed after the other
        // transformation.
        options = options.transform(new FitCenter(), new RoundedCornersTransformation(dp, 0, type));
    }

    public void circleCrop() {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.circleCrop();
    }

    public void roundCorners(int dp) {
        if (options == null) {
            options = new RequestOptions();
        }
        int px = Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
        options = options.transform(new FitCenter(), new RoundedCorners(px));
    }

    public void roundCornersPx(int px) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.transform(new FitCenter(), new RoundedCorners(px));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setPlaceholderDrawable(Drawable placeholder) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.placeholder(placeholder);
    }

    public void setPlaceholderRes(@DrawableRes int id) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.placeholder(id);
    }

    public void setErrorRes(@DrawableRes int id) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.error(id);
    }

    public void setPriority(Priority priority) {
        if (options == null) {
            options = new RequestOptions();
        }
        options = options.priority(priority);
    }

    public int[] getOverrideSize() {
        return size;
    }

    public void setOverrideSize(int width, int height) {
        // The array is allocated on the first call and reused after that. getSize returns null
        // until then, and a reference already handed out sees later changes; index 0 is width,
        // index 1 is height.
        if (size == null) {
            size = new int[2];
        }
        size[0] = width;
        size[1] = height;
    }


    /**
     * Puts transform in front of more and delegates, so transform(a, b, c) passes [a, b, c]; every
     * element must be an ImageTransformation or transformations throws.
     */
    public void transform(@NonNull  Transformation<Bitmap> transform, @NonNull Object... more) {
        // 加入第一个元素
        Object[] _more = new Object[more.length + 1];
        _more[0] = transform;

        // 加入后续的 transform
        System.arraycopy(more, 0, _more, 1, more.length);
        transformations(_more);
    }

    /**
     * Validation runs before options is touched, so a rejected call leaves options unchanged; the
     * Object array is then copied into a typed array for options.transform.
     */
    public void transformations(@NonNull Object... more) {
        if (!isAllTransformations(more)) {
            throw new RuntimeException("transformations 中包含了非正确的值，子item必须是继承于 Transformation。");
        }
        if (options == null) {
            options = new RequestOptions();
        }
        Transformation[] transformations = new Transformation[more.length];
        for (int i = 0; i < more.length; i++) {
            transformations[i] = (Transformation) more[i];
        }
        options = options.transform(transformations);
    }

    /**
     * Posts to the main thread; progressListener and getStringModel are read when the Runnable
     * runs, not when it is posted, so a listener set in between receives the update.
     */
    public void notifyProgress(long bytesRead, long totalSize, boolean isDone, GlideException exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(getStringModel(), bytesRead, totalSize, isDone, exception);
                }
            }
        });
    }

    /**
     * A null listener is ignored, so it cannot clear an existing one; each non-null call registers
     * a fresh internal listener with ProgressManager.
     */
    public void setOnProgressListener(ProgressListener listener) {
        if (listener == null) {
            return;
        }
        this.progressListener = listener;
        registerListener();
    }

    /**
     * Returns a new OssStrippedUrl for String models containing OSSAccessKeyId=, so the cache key
     * leaves out the signed query; any other model, including null, is returned as is.
     */
    public Object getModel() {
        if (model != null) {
            if (model instanceof String) {
                final String targetUrl = (String) model;
                if (targetUrl.contains("OSSAccessKeyId=")) {
                    return new OssStrippedUrl(targetUrl);
                }
            }
        }
        return model;
    }

    public ImageView getImageView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    /**
     * Gives the model only when it is a String; a null model or one of another type gives null.
     */
    public String getStringModel() {
        if (model == null) {
            return null;
        }
        if (model instanceof String) {
            return (String) model;
        }
        return null;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public ObjectKey getSignature() {
        return tag;
    }

    public void setSignature(ObjectKey tagHolder) {
        this.tag = tagHolder;
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    public void setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Only sets the flag read by isCancelled; nothing in this class stops a load.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getResourceId() {
        return resourceId;
    }

    // Settings read by glide.GlideImageRequest when it builds the Glide request.
    private RequestManager requestManager;
    private boolean asBitmap;
    private boolean asGif;
    private boolean asFile;
    private boolean placeholderRequests;
    private int overrideDimension;

    private RequestOptions options() {
        if (options == null) {
            options = new RequestOptions();
        }
        return options;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public void setAsBitmap(boolean asBitmap) {
        this.asBitmap = asBitmap;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public void setAsGif(boolean asGif) {
        this.asGif = asGif;
    }

    public boolean isAsFile() {
        return asFile;
    }

    public void setAsFile(boolean asFile) {
        this.asFile = asFile;
    }

    /** Whether the placeholder and error images are also loaded as side requests of the same manager. */
    public boolean hasPlaceholderRequests() {
        return placeholderRequests;
    }

    public void setPlaceholderRequests(boolean placeholderRequests) {
        this.placeholderRequests = placeholderRequests;
    }

    public int getOverrideDimension() {
        return overrideDimension;
    }

    public void setOverrideDimension(int overrideDimension) {
        this.overrideDimension = overrideDimension;
    }

    /** A drawable resource as the model of the load. */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
        this.model = resourceId;
    }

    public void setErrorDrawable(Drawable drawable) {
        options = options().error(drawable);
    }

    public void setBlurRadius(int radius) {
        transformations(new jp.wasabeef.glide.transformations.BlurTransformation(radius));
    }

    public void skipMemoryCache() {
        skipMemory = true;
        options = options().skipMemoryCache(true);
    }

    public void centerInside() {
        options = options().centerInside();
    }

    public void setImageView(ImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    private boolean crossFade;

    public boolean isCrossFade() {
        return crossFade;
    }

    public void setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
    }
}
