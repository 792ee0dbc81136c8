/*
 * Same footer with its animation turned 90 degrees; the parent's init has already created and
 * added animView before this runs.
 */
package com.zenrelor.mogosdk.widget.refresh

import android.content.Context
import android.util.AttributeSet

class DefaultRefreshFooterHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DefaultRefreshFooter(context, attrs) {

   init {
      animView.rotation = 90f
   }

}
