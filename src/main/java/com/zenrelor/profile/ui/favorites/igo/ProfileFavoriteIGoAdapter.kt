/*
 * Shows favorited items in a RecyclerView. setNewData replaces the whole backing list, and
 * removeItem drops one entry with a removal animation. Each bound row loads a rounded-top image,
 * the name and a USD price. Tapping a row routes to the detail screen with the item's shelvesId.
 * Tapping the cancel control calls the listener set through setOnCancelListener with the collectId
 * and the row's current position, so the caller can cancel the favorite and then call removeItem
 * with the index that indexOf gives for the collectId.
 */
package com.zenrelor.profile.ui.favorites.igo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import com.zenrelor.profile.bean.ProfileFavoriteIGoBean
import com.zenrelor.profile.databinding.ProfileItemFavoriteIgoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

class ProfileFavoriteIGoAdapter :
    RecyclerView.Adapter<ProfileFavoriteIGoAdapter.ProfileFavoriteIGoViewHolder>() {
    private val items = arrayListOf<ProfileFavoriteIGoBean>()

    fun setNewData(data: List<ProfileFavoriteIGoBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileFavoriteIGoViewHolder(
            ProfileItemFavoriteIgoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = items.size

    /**
     * The index must be within items. notifyItemRemoved lets the rows below shift up without
     * rebinding the whole list.
     */
    fun removeItem(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /** The index of the row with this collectId (a null one counts as 0), or -1. */
    fun indexOf(collectId: Int) = items.indexOfFirst { (it.collectId ?: 0) == collectId }

    override fun onBindViewHolder(holder: ProfileFavoriteIGoViewHolder, position: Int) {
        // Items are indexed by the holder's layoutPosition instead of the position argument.
        val layoutPosition = holder.layoutPosition
        items[layoutPosition].apply {
            holder.bind(this) {
                // A null collectId is sent as 0. The position is read when the tap happens, so it
                // accounts for rows removed after binding.
                listener?.invoke(collectId ?: 0, holder.layoutPosition)
            }
            holder.itemView.clickWithTrigger {
                navigateToActivity("/store_new/detail/igo") {
                    // A null igo or shelvesId sends 0 as the shelveId extra.
                    val shelveId = igo?.shelvesId ?: 0
                    withInt("shelveId", shelveId)
                }
            }
        }
    }

    fun setOnCancelListener(listener: (id: Int, position: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * This stays null until setOnCancelListener runs, so a cancel tap before then does nothing.
     */
    private var listener: ((id: Int, position: Int) -> Unit)? = null

    class ProfileFavoriteIGoViewHolder(viewBinding: ProfileItemFavoriteIgoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding

        fun bind(item: ProfileFavoriteIGoBean, cancel: () -> Unit) {
            binding.apply {
                GlideImageRequest.of(favoriteIgoImage)
                    .forView(favoriteIgoImage)
                    .roundedCorners(10f.dpToPx(), RoundedCornersTransformation.CornerType.TOP)
                    .load(item.igo?.shelvesSmallImg)
                    .execute()
                favoriteIgoName.text = item.igo?.shelvesName
                favoriteIgoPrice.text =
                    String.format("USD %s", (item.igo?.lowestPrice ?: 0.0).toPlainDigits())
                favoriteIgoCancel.clickWithTrigger { cancel() }
            }
        }
    }
}
