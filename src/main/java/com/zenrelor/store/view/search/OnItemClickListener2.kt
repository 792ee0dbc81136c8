/*
 * Callback that receives the tapped suggestion string.
 */
package com.zenrelor.store.view.search

interface OnItemClickListener2 {
    fun onItemClick(item:String)
}
