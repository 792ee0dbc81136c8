/*
 * Accepts a TextView and does nothing; it is one shared object instance.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.TextView

internal object NoOpSkuTextActionOne : Function1<TextView, Unit> {
  override fun invoke(textView: TextView) {
  }
}
