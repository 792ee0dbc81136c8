/*
 * Wraps Glide behind the ImageLoader interfaces, with one object acting as fluent builder, bitmap
 * task and holder at once. Each builder method records a setting in a single ImageRequestConfig
 * and returns this, and nothing talks to Glide until a terminal call. The terminal calls are
 * execute(), execute(ValueCallback) and getBitmap(), and each runs buildRequest to turn the stored
 * config into a Glide RequestBuilder. A request manager must be set through one of the for*
 * methods before any terminal call, because buildRequest reads it from the config. Calls must also
 * stay on one thread in order, since every step mutates the same shared config.
 */
package glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import image.loader.ImageLoader;
import image.loader.TransferListener;
import image.loader.ValueCallback;
import net.galletro.ProgressManager;
import net.galletro.ProgressListener;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import app.image.transform.MaskTransformation;
import com.bumptech.glide.request.transition.Transition;

/**
 * Builder calls such as requestBuilder.apply, override and options.transform are made for their
 * effect on the same object, and their returned values are dropped, which the CheckResult
 * suppression covers.
 */
@SuppressLint("CheckResult")
public class GlideImageRequest implements
        ImageLoader,
        ImageLoader.Builder,
        ImageLoader.BitmapTask,
        ImageLoader.Holder {

    /**
     * Holds all state for one request; builder methods only write here, and buildRequest reads it
     * back, so the same instance reused after a terminal call carries every earlier setting along.
     */
    private app.image.transform.GlideImageRequest request;

    private GlideImageRequest(ImageView imageView) {
        request = new app.image.transform.GlideImageRequest(imageView);
    }

    /**
     * Runs only when the config reports placeholder requests. It builds a side request for the
     * error image and one for the placeholder, each from the same manager and options as the main
     * request.
     */
    private void applyPlaceholders(
            RequestBuilder requestBuilder,
            RequestOptions options)
    {
        RequestManager requestManager = request.getRequestManager();
        RequestBuilder<Drawable> errorBuilder;
        RequestBuilder<Drawable> placeholderBuilder;

        // A nonzero resource id wins over a drawable. For example, an error id of 0 plus an error
        // drawable loads the drawable, while both being absent leaves errorBuilder null and
        // nothing is attached.
        if (request.hasPlaceholderRequests()) {
            // error
            if (options.getErrorId() != 0) {
                // The options are applied to the side request too, so it gets the same transforms
                // and sizing as the main image.
                errorBuilder = requestManager.load(
                        options.getErrorId()
                ).apply(options);
            } else if (options.getErrorPlaceholder() != null) {
                errorBuilder = requestManager.load(
                        options.getErrorPlaceholder()
                ).apply(options);
            } else {
                errorBuilder = null;
            }

            if (errorBuilder != null) {
                requestBuilder.error(errorBuilder);
            }

            // placeholder
            if (options.getPlaceholderId() != 0) {
                placeholderBuilder = requestManager.load(
                        options.getPlaceholderId()
                ).apply(options);
            } else if (options.getPlaceholderDrawable() != null) {
                placeholderBuilder = requestManager.load(
                        options.getPlaceholderDrawable()
                ).apply(options);
            } else {
                placeholderBuilder = null;
            }

            if (placeholderBuilder != null) {
                requestBuilder.thumbnail(placeholderBuilder);
            }
        }

    }

    /**
     * Turns the config into a Glide request in a fixed order: resource type, model, size, options
     * with placeholders, progress listener, then signature. It returns the builder without
     * starting it, so each caller chooses the target.
     */
    private RequestBuilder buildRequest() {

        RequestManager requestManager = request.getRequestManager();

        RequestBuilder requestBuilder;

        // pick the resource type set on the config
        if(request.isAsBitmap()) {
            requestBuilder = requestManager.asBitmap();
        } else if (request.isAsGif()) {
            requestBuilder = requestManager.asGif();
        } else if (request.isAsFile()) {
            requestBuilder = requestManager.asFile();
        } else {
            requestBuilder = requestManager.asDrawable();
        }
        requestBuilder.load(request.getModel());

        // An explicit width and height pair takes priority over the single dimension. For example,
        // override(200, 100) gives wh = {200, 100}, and getOverrideDimension is only consulted
        // when no pair is set and it is nonzero.
        if (request.getOverrideSize() != null) {
            int[] wh = request.getOverrideSize();
            requestBuilder.override(wh[0], wh[1]);
        } else if (request.getOverrideDimension() != 0) {
            requestBuilder.override(request.getOverrideDimension());
        }

        // The options are applied before the placeholders are built from them, so the side
        // requests see the same options object.
        if (request.getRequestOptions() != null) {
            RequestOptions options = request.getRequestOptions();
            requestBuilder.apply(options);
            applyPlaceholders(requestBuilder, options);
        }

        // The listener is attached only when a progress listener was registered. Both callbacks
        // return false, so Glide still delivers the result or the error to the target as usual.
        if (request.getProgressListener() != null) {
            requestBuilder.listener(new RequestListener<Object>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    request.notifyProgress(
                            request.getTotalBytes(),
                            request.getTotalBytes(),
                            true,
                            e
                    );
                    // The listener entry under this request's progress key is removed once loading
                    // ends, so the manager stops reporting for this URL.
                    ProgressManager.removeListener(request.getStringModel());
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                    request.notifyProgress(
                            request.getTotalBytes(),
                            request.getTotalBytes(),
                            true,
                            null
                    );
                    // Cleanup matches the failure path, so the key is released whether the load
                    // succeeds or fails.
                    ProgressManager.removeListener(request.getStringModel());
                    return false;
                }
            });
        }

        if (request.getSignature() != null) {
            requestBuilder.signature(request.getSignature());
        }

        if (request.isCrossFade() && !request.isAsBitmap() && !request.isAsGif() && !request.isAsFile()) {
            requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }

        return requestBuilder;
    }

    @Override
    public void execute() {
        // Needs the ImageView passed to of(); instances from create() or createHolder() hold a
        // null view and belong with the callback or bitmap paths.
        buildRequest().into(request.getImageView());
    }

    @Override
    public ImageLoader.Builder mask(Drawable mask) {
        // Options are created on demand and stored back into the config, so a mask added before
        // any other option is still applied by buildRequest.
        RequestOptions options = request.getRequestOptions();
        if (options == null) {
            options = new RequestOptions();
            request.setRequestOptions(options);
        }

        // The transforms run in the listed order, first CenterCrop and then the mask drawable.
        options.transform(
                new CenterCrop(),
                new MaskTransformation(mask)
        );

        return this;
    }

    @Override
    public Bitmap getBitmap() throws Exception {
        // Blocks the calling thread until the load finishes and casts the result to Bitmap;
        // failures reach the caller as the thrown exception.
        request.setAsBitmap(true);
        return (Bitmap) buildRequest().submit().get();
    }

    @Override
    public <T> void execute(ValueCallback<T> callback) {
        // Adapts Glide's target callbacks to the single ValueCallback. A failure reports (null,
        // true) and success reports (resource, false). A null callback makes both a no-op, and
        // clearing is ignored.
        CustomTarget<T> target = new CustomTarget<T>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onResult(null, true);
                }
            }

            @Override
            public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
                if (callback != null) {
                    callback.onResult(resource, false);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };

        buildRequest().into(target);
    }


    /**
     * Entry point for loads into a view, which execute() targets.
     */
    public static ImageLoader of(ImageView imageView) {
        return new GlideImageRequest(imageView);
    }

    /**
     * Starts without a view, for work that delivers results through a callback or getBitmap.
     */
    public static ImageLoader.Holder createHolder() {
        return new GlideImageRequest(null);
    }

    public static ImageLoader create() {
        return new GlideImageRequest(null);
    }

    @Override
    public ImageLoader.Builder forView(View view) {
        request.setRequestManager(Glide.with(view));
        return this;
    }

    @Override
    public ImageLoader.Builder forFragment(Fragment fragment) {
        request.setRequestManager(Glide.with(fragment));
        return this;
    }

    @Override
    public ImageLoader.Builder forActivity(Activity activity) {
        request.setRequestManager(Glide.with(activity));
        return this;
    }

    @Override
    public ImageLoader.Builder resource(int resId) {
        request.setResourceId(resId);
        return this;
    }

    @Override
    public ImageLoader.Builder error(int resId) {
        request.setErrorRes(resId);
        return this;
    }

    @Override
    public ImageLoader.Builder placeholder(Drawable placeholder) {
        request.setPlaceholderDrawable(placeholder);
        return this;
    }

    @Override
    public ImageLoader.Builder highPriority() {
        request.setPriority(Priority.HIGH);
        return this;
    }

    @Override
    public ImageLoader.Builder forFragmentActivity(FragmentActivity fragmentActivity) {
        request.setRequestManager(Glide.with(fragmentActivity));
        return this;
    }

    @Override
    public ImageLoader.Builder centerCrop() {
        request.centerCrop();
        return this;
    }

    @Override
    public ImageLoader.Builder asBitmap() {
        request.setAsBitmap(true);
        return this;
    }

    @Override
    public ImageLoader.Builder circleCrop() {
        request.circleCrop();
        return this;
    }

    @Override
    public ImageLoader.Builder blur(int radius) {
        request.setBlurRadius(radius);
        return this;
    }

    @Override
    public ImageLoader.Builder fitCenter() {
        request.fitCenter();
        return this;
    }

    @Override
    public ImageLoader.Builder placeholder(int resId) {
        request.setPlaceholderRes(resId);
        return this;
    }

    @Override
    public ImageLoader.Builder skipMemoryCache() {
        request.skipMemoryCache();
        return this;
    }

    @Override
    public ImageLoader.Builder override(int width, int height) {
        request.setOverrideSize(width, height);
        return this;
    }

    @Override
    public ImageLoader.Builder signature(Object tag) {
        // The tag is wrapped in TagHolder, and buildRequest passes it to Glide as the request
        // signature.
        request.setSignature(new ObjectKey(tag));
        return this;
    }

    @Override
    public ImageLoader.Builder transforms(@NonNull Object... values) {
        request.transformations(values);
        return this;
    }

    @Override
    public ImageLoader.Builder asGif() {
        request.setAsGif(true);
        return this;
    }

    /**
     * Returns a new transformation object on each call, for use with transforms() or
     * centerCropTransforms(); it does not change this request.
     */
    @Override
    public Object circleCropTransformation() {
        return new CircleCrop();
    }

    @Override
    public ImageLoader.Builder progressListener(TransferListener listener) {
        // The listener is checked for null at each progress event rather than at registration, so
        // passing null is accepted and just drops updates.
        request.setOnProgressListener(new ProgressListener() {
            @Override
            public void onProgress(String url, long done, long total, boolean completed, GlideException e) {
                if (listener == null) return;

                listener.onProgress(url, done, total, completed, e);
            }
        });
        return this;
    }

    @Override
    public Object centerCropTransformation() {
        return new CenterCrop();
    }

    @Override
    public ImageLoader.Builder centerCropTransforms(@NonNull Object... transforms) {
        // The config receives CenterCrop as the base alongside the caller's transforms; their
        // combined order is decided inside ImageRequestConfig.
        request.transform(new CenterCrop(), transforms);
        return this;
    }

    @Override
    public ImageLoader.Builder diskCacheAll() {
        request.setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        return this;
    }

    @Override
    public ImageLoader.Builder diskCacheNone() {
        request.setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        return this;
    }

    @Override
    public ImageLoader.Builder roundedCorners(int radius, RoundedCornersTransformation.CornerType corners) {
        request.setRoundedCorners(radius, corners);
        return this;
    }

    @Override
    public ImageLoader.BitmapTask load(Object model) {
        request.setModel(model);
        return this;
    }

    @Override
    public ImageLoader.Builder dontAnimate() {
        request.dontAnimate();
        return this;
    }

    @Override
    public ImageLoader.Builder centerInside() {
        request.centerInside();
        return this;
    }

    @Override
    public ImageLoader.Builder asFile() {
        request.setAsFile(true);
        return this;
    }

    @Override
    public Object fitCenterTransformation() {
        return new FitCenter();
    }

    @Override
    public ImageLoader.Builder forContext(Context context) {
        // Like the other for* methods, this replaces any manager set earlier, so the last call
        // before a terminal method decides the lifecycle scope.
        request.setRequestManager(Glide.with(context));
        return this;
    }

    /** The request's options, created and stored on first use. */
    private RequestOptions options() {
        RequestOptions options = request.getRequestOptions();
        if (options == null) {
            options = new RequestOptions();
            request.setRequestOptions(options);
        }
        return options;
    }

    @Override
    public ImageLoader.Builder roundCorners(int radius) {
        request.roundCornersPx(radius);
        return this;
    }

    @Override
    public ImageLoader.Builder override(int size) {
        request.setOverrideDimension(size);
        return this;
    }

    @Override
    public ImageLoader.Builder timeout(int timeoutMs) {
        options().timeout(timeoutMs);
        return this;
    }

    @Override
    public ImageLoader.Builder noCache() {
        request.skipMemoryCache();
        request.setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        return this;
    }

    @Override
    public ImageLoader.Builder apply(@NonNull Object... options) {
        for (Object option : options) {
            options().apply((com.bumptech.glide.request.BaseRequestOptions<?>) option);
        }
        return this;
    }

    @Override
    public ImageLoader.Builder dontTransform() {
        options().dontTransform();
        return this;
    }

    @Override
    public ImageLoader.Builder fadeIn() {
        request.setCrossFade(true);
        return this;
    }

    @Override
    public ImageLoader.Builder crossFade() {
        request.setCrossFade(true);
        return this;
    }

    @Override
    public ImageLoader.BitmapTask into(Object imageView) {
        // The view becomes the target of execute(); a non-view target is a caller error.
        if (!(imageView instanceof ImageView)) {
            throw new IllegalArgumentException("into() takes an ImageView: " + imageView);
        }
        request.setImageView((ImageView) imageView);
        return this;
    }

    @Override
    public ImageLoader.Builder disallowHardware() {
        options().disallowHardwareConfig();
        return this;
    }

    @Override
    public ImageLoader.Builder error(Drawable drawable) {
        request.setErrorDrawable(drawable);
        return this;
    }

    @Override
    public Object getTag() {
        return request.getSignature();
    }

    @Override
    public Object getKey() {
        return request.getModel();
    }

    @Override
    public Object getValue() {
        return request.getImageView();
    }
}
