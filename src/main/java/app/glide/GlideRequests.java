/*
 * Glide RequestManager whose calls return GlideRequest builders instead of plain RequestBuilder,
 * so callers keep the app's typed request API while chaining. Every load or as* method defers to
 * RequestManager and casts the result; the casts hold because as() always builds a GlideRequest.
 * Default options set here are kept as GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideRequestOptions are stored directly; anything else is copied
    // onto a fresh instance.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      // wrap plain options so chained calls keep returning GlideRequestOptions
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Arguments go straight to RequestManager; this class adds no state of its own.
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // RequestManager routes this through asDrawable and as(), which returns a GlideRequest here,
    // so the cast holds.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  @CheckResult
  public @NonNull
  <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Passes the glide and context fields inherited from RequestManager, with this manager as the
    // owner of the request.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }
}
