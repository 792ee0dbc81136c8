/*
 * RequestOptions subclass whose setters only narrow the return type, so a chain started from
 * GlideRequestOptions keeps that type to the end. Each override calls the RequestOptions method
 * and casts its result. The cast holds because those methods return either this object or a clone
 * of it, and cloning keeps the runtime class. GlideRequests stores its default options as this
 * type.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;

/**
 * Request options whose chained calls return this type instead of RequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions {

  @CheckResult
  @Override
  public @NonNull
  <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // The optional form skips the transformation rather than failing when it cannot apply to the
    // decoded resource class.
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions fallback(@DrawableRes int id) {
    // Fallback images are shown when the model being loaded is null, unlike error images, which
    // cover failed loads.
    return (GlideRequestOptions) super.fallback(id);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    // The 0 to 100 range matches Bitmap.compress quality.
    return (GlideRequestOptions) super.encodeQuality(value);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions dontTransform() {
    // Removes all transformations, including any default fit or crop, so images load
    // untransformed.
    return (GlideRequestOptions) super.dontTransform();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions error(@DrawableRes int id) {
    return (GlideRequestOptions) super.error(id);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @CheckResult
  @Override
  public GlideRequestOptions clone() {
    // super.clone keeps the runtime class, so the copy is a GlideRequestOptions; the copy also
    // starts unlocked, so it can be changed even when this instance is locked.
    return (GlideRequestOptions) super.clone();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions decode(@NonNull Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions disallowHardwareConfig() {
    // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, which matters when pixels are read or
    // drawn in software.
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public @NonNull
  GlideRequestOptions autoClone() {
    // After autoClone, changes made once the options are locked go to a clone instead of throwing,
    // and that clone is what is returned.
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Values set on the other options overwrite the matching values here; values left unset there
    // keep this object's values.
    return (GlideRequestOptions) super.apply(options);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions skipMemoryCache(boolean flag) {
    // true bypasses the in-memory cache for this load; disk caching is governed separately by
    // diskCacheStrategy.
    return (GlideRequestOptions) super.skipMemoryCache(flag);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions signature(@NonNull Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Scales the target size by this fraction, 0 to 1, e.g. 0.5 loads at half the target width and
    // height.
    return (GlideRequestOptions) super.sizeMultiplier(value);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions placeholder(@DrawableRes int id) {
    return (GlideRequestOptions) super.placeholder(id);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions override(int size) {
    // Uses the single value as both width and height, e.g. 100 asks for a 100 by 100 image.
    return (GlideRequestOptions) super.override(size);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  public @NonNull
  <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Y ties the value's type to the option's type parameter, so mismatched pairs do not compile.
    return (GlideRequestOptions) super.set(option, value);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    // When true, the load only succeeds from cache and never fetches the source.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public @NonNull
  GlideRequestOptions lock() {
    // Once locked, further changes throw unless autoClone was called first; the same instance is
    // returned.
    return (GlideRequestOptions) super.lock();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions frame(@IntRange(from = 0) long value) {
    // The value is a video frame time in microseconds, zero or more per the annotation.
    return (GlideRequestOptions) super.frame(value);
  }

  @Override
  @SafeVarargs
  @CheckResult
  public @NonNull
  final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Java allows @SafeVarargs only on final, static or private methods, which is why this
    // override is final.
    return (GlideRequestOptions) super.transform(transformations);
  }

  @CheckResult
  @Override
  public @NonNull
  <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  public @NonNull
  final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Kept for callers of the deprecated varargs form; its final modifier follows the same
    // @SafeVarargs rule as transform.
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions timeout(@IntRange(from = 0) int value) {
    // The value must be zero or more; Glide reads it as milliseconds for network loads.
    return (GlideRequestOptions) super.timeout(value);
  }

  @CheckResult
  @Override
  public @NonNull
  GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme is used when loading drawable resources for this request.
    return (GlideRequestOptions) super.theme(theme);
  }
}
