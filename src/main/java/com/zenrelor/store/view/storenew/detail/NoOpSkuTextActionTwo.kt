/*
 * An empty TextView action, the same as NoOpSkuTextActionOne, kept as a separate singleton.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.TextView

internal object NoOpSkuTextActionTwo : Function1<TextView, Unit> {
  override fun invoke(textView: TextView) {

  }
}
