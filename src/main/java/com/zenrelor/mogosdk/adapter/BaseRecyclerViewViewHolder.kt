/*
 * Row holder that keeps the ViewBinding whose root view it wraps.
 */
package com.zenrelor.mogosdk.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseRecyclerViewViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root)
