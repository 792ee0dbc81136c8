/*
 * Callback that receives the tapped suggestion string.
 */
package com.zenrelor.store.view.search

fun interface OnItemClickListener2 {
    fun onItemClick(item:String)
}
