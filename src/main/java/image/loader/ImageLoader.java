/*
 * Declares an image-loading API as interfaces only. A with or forView call picks the lifecycle
 * scope or target and returns a RequestBuilder. The builder's option methods chain, and into ends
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

    RequestBuilder with(Fragment fragment);

    RequestBuilder with(Activity activity);

    RequestBuilder with(FragmentActivity activity);

    RequestBuilder with(Context context);

    RequestBuilder forView(View imageView) ;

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
     * Every option returns a RequestBuilder so calls can be chained; into is the only method
     * returning BitmapTask, so it ends the chain.
     */
    interface RequestBuilder {
        RequestBuilder circleCrop();

        RequestBuilder skipMemoryCache();

        RequestBuilder override(int width);

        RequestBuilder dontAnimate();

        RequestBuilder timeout(int timeoutMs);

        RequestBuilder noCache();

        RequestBuilder override(int width, int height);

        RequestBuilder load(Object loader);

        /**
         * Varargs of Object, like apply, so the compiler does not check the type of each
         * transformation.
         */
        RequestBuilder transforms(@NonNull Object... transformations);

        RequestBuilder asBitmap();

        /**
         * TransferListener carries the same values as ProgressListener but with a plain Exception.
         */
        RequestBuilder listener(TransferListener listener);

        RequestBuilder apply(@NonNull Object... options);

        RequestBuilder dontTransform();

        RequestBuilder fadeIn();

        RequestBuilder roundedCorners(int radius, RoundedCornersTransformation.CornerType type);

        /**
         * The target is typed Object, so any kind of target compiles here.
         */
        BitmapTask into(Object imageView);

        RequestBuilder centerInside();

        RequestBuilder crossFade();

        RequestBuilder disallowHardware();

        RequestBuilder centerCrop();

        RequestBuilder fitCenter();

        RequestBuilder placeholder(@DrawableRes int resid);

        RequestBuilder error(@DrawableRes int resid);

        RequestBuilder placeholder(Drawable drawable);

        RequestBuilder error(Drawable drawable);
    }

}
