/*
 * Callback that receives the tapped suggestion string.
 */
package com.zenrelor.store.view.search

fun interface OnTextItemClickListener {
    fun onItemClick(item:String)
}
