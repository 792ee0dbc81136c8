/*
 * Declares an image-loading API as interfaces only. A forContext or forView call picks the lifecycle
 * scope or target and returns a Builder. The builder's option methods chain, and load or into ends
 * the chain by returning a BitmapTask.
 */
package image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public interface ImageLoader {

    Builder forFragment(Fragment fragment);

    Builder forActivity(Activity activity);

    Builder forFragmentActivity(FragmentActivity activity);

    Builder forContext(Context context);

    Builder forView(View imageView) ;

    /**
     * Exposes a tag, a key and a value, all typed as plain objects.
     */
    interface Holder {
        Object getTag();

        Object getKey();

        Object getValue();
    }

    /**
     * Handle returned by into. getBitmap declares a checked exception, and execute has an overload
     * that reports through a ValueCallback.
     */
    interface BitmapTask {
        Bitmap getBitmap() throws Exception;

        void execute();

        <T> void execute(ValueCallback<T> callback);
    }

    /**
     * Every option returns a Builder so calls can be chained; load and into return a BitmapTask,
     * so they end the chain.
     */
    interface Builder {
        Builder circleCrop();

        Builder skipMemoryCache();

        Builder override(int width);

        Builder dontAnimate();

        Builder timeout(int timeoutMs);

        Builder noCache();

        Builder override(int width, int height);

        BitmapTask load(Object loader);

        /**
         * Varargs of Object, like apply, so the compiler does not check the type of each
         * transformation.
         */
        Builder transforms(@NonNull Object... transformations);

        Builder asBitmap();

        /**
         * TransferListener carries the same values as ProgressListener but with a plain Exception.
         */
        Builder progressListener(TransferListener listener);

        Builder apply(@NonNull Object... options);

        Builder dontTransform();

        Builder fadeIn();

        Builder roundedCorners(int radius, RoundedCornersTransformation.CornerType type);

        /**
         * The target is typed Object, so any kind of target compiles here.
         */
        BitmapTask into(Object imageView);

        Builder centerInside();

        Builder crossFade();

        Builder disallowHardware();

        Builder centerCrop();

        Builder fitCenter();

        Builder placeholder(@DrawableRes int resid);

        Builder error(@DrawableRes int resid);

        Builder placeholder(Drawable drawable);

        Builder error(Drawable drawable);

        Builder forView(View view);

        Builder forFragment(Fragment fragment);

        Builder forActivity(Activity activity);

        Builder forFragmentActivity(FragmentActivity activity);

        Builder forContext(Context context);

        Builder mask(Drawable mask);

        Builder resource(@DrawableRes int resId);

        Builder highPriority();

        Builder blur(int radius);

        Builder signature(Object tag);

        Builder asGif();

        Builder asFile();

        Builder diskCacheAll();

        Builder diskCacheNone();

        /** Rounds all four corners by the radius in pixels. */
        Builder roundCorners(int radius);

        Builder centerCropTransforms(@NonNull Object... transforms);

        Object circleCropTransformation();

        Object centerCropTransformation();

        Object fitCenterTransformation();
    }

}
