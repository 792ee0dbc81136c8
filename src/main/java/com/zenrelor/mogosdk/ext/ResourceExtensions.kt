/*
 * Resolves colors, drawables, dimensions and strings from resource IDs against the application
 * held by AppHolder, so callers need no Context of their own. String and plural lookups go through
 * LanguageHelper rather than Resources directly, and the tint helper hands the tinted drawable to
 * a callback.
 */
package com.zenrelor.mogosdk.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.AppHolder
import app.language.LanguageHelper

fun @receiver:ColorRes Int.getColor(): Int = ContextCompat.getColor(AppHolder.application, this)

fun @receiver:DrawableRes Int.drawable(): Drawable? = ContextCompat.getDrawable(AppHolder.application, this)

fun Drawable.tint(@ColorInt color: Int, action: ((Drawable) -> Unit)?) {
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    val wrappedDrawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrappedDrawable, color)
    // The function returns nothing, so the tinted drawable reaches the caller only through action.
    action?.invoke(wrappedDrawable)
}

fun resources(): Resources = AppHolder.application.resources

fun @receiver:DimenRes Int.getDimension(): Float = resources().getDimension(this)

fun @receiver:StringRes Int.getString(vararg formatArgs: Any): String = LanguageHelper.getString(AppHolder.application, this, *formatArgs)

fun @receiver:PluralsRes Int.getPluralString(count: Int, vararg formatArgs: Any): String = LanguageHelper.pluralString(AppHolder.application, this, count, *formatArgs)
