/*
 * Exposes the toast helpers as Context extensions with a short default duration. @JvmOverloads
 * adds Java overloads without the duration argument, and the String and resource-ID forms differ
 * only in parameter type.
 */
package com.zenrelor.mogosdk.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

@JvmOverloads
fun Context.showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) = ToastImpl.show(this, msg, duration)

@JvmOverloads
fun Context.showCenteredToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) = ToastImpl.showCentered(this, msg, duration)

/**
 * An Int argument selects this overload, so a resource ID is never shown as text.
 */
@JvmOverloads
fun Context.showToast(@StringRes msgRes: Int, duration: Int = Toast.LENGTH_SHORT) = ToastImpl.showRes(this, msgRes, duration)

@JvmOverloads
fun Context.showCenteredToast(@StringRes msgRes: Int, duration: Int = Toast.LENGTH_SHORT) = ToastImpl.showCenteredRes(this, msgRes, duration)
