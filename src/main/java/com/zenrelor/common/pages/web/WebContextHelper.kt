/*
 * Extension that returns the same context it is called on, unchanged.
 */
package com.zenrelor.common.pages.web

import android.content.Context

fun Context.wrapContext(): Context = this
