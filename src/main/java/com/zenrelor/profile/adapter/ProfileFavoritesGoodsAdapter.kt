/*
 * Binds favorited store goods to list rows, choosing a layout from each item's type and filling
 * logo, name and price from the payload field that matches that type. Three type codes share one
 * layout and a fourth has its own. Each row gets two handlers: tapping the row opens a detail
 * route with the item's ids, and tapping the cancel icon opens a confirmation dialog. Confirming
 * only passes the bound position and type to the listener set through setOnRemoveListener, so the
 * host removes the item and refreshes. The dialog reads the listener field when the button fires,
 * so a listener set after binding still receives confirmations.
 */
package com.zenrelor.profile.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileFavoriteGoods
import com.zenrelor.profile.bean.ProfileFavoriteGoodsType
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 个人中心收藏商品适配器
 */
class ProfileFavoritesGoodsAdapter(private val count: Int = 0) :
    BaseItemDraggableAdapter<ProfileFavoriteGoods, BaseViewHolder>(null) {

    /**
     * Null until setOnRemoveListener is called; while it is null, confirming the dialog has no
     * effect.
     */
    private var onRemoveListener: OnRemoveListener? = null

    init {
        // The delegate returns each item's type integer as its view type, so that value must equal
        // one of the codes registered below.
        multiTypeDelegate = object : MultiTypeDelegate<ProfileFavoriteGoods>() {
            override fun getItemType(entity: ProfileFavoriteGoods): Int {
                return entity.type
            }
        }

        // TYPE_MOGOS, TYPE_MOGOS1 and TYPE_MOGOS2 all inflate the same layout, which is why their
        // branches in convert look up the same underscore-prefixed view ids. TYPE_IVOICE inflates
        // its own layout with different ids.
        multiTypeDelegate.registerItemType(ProfileFavoriteGoodsType.TYPE_MOGOS.value, R.layout.profile_item_favorites_mogos)
            .registerItemType(ProfileFavoriteGoodsType.TYPE_MOGOS1.value, R.layout.profile_item_favorites_mogos)
            .registerItemType(ProfileFavoriteGoodsType.TYPE_MOGOS2.value, R.layout.profile_item_favorites_mogos)
            .registerItemType(ProfileFavoriteGoodsType.TYPE_IVOICE.value, R.layout.profile_item_favorites_ivoice)
    }


    /**
     * With the default count of 0, the row count follows the data list. Any other value caps the
     * row count at that value: count = 3 with ten items shows three rows, and fewer items show
     * only those items.
     */
    override fun getItemCount(): Int {
        return if (count == 0) super.getItemCount() else minOf(count, super.getItemCount())
    }

    override fun convert(helper: BaseViewHolder, item: ProfileFavoriteGoods?) {
        // Dispatch uses the view type from the delegate, so item.type decides which payload field
        // each branch reads, and each branch expects that field to be present.
        when (helper.itemViewType) {
            ProfileFavoriteGoodsType.TYPE_MOGOS.value -> {
                // The position is captured when the row is bound and is later handed to the remove
                // listener, so the listener gets the position as of binding.
                val position = helper.adapterPosition
                val type = ProfileFavoriteGoodsType.TYPE_MOGOS.value
                val bean = item!!.data.mogosItem

                val imgLogo = helper.getView<ImageView>(R.id._iv_logo)
                GlideImageRequest.of(imgLogo)
                    .forContext(imgLogo.context)
                    .load(bean?.goods_logo_link)
                    .execute()

                val tvPkgName = helper.getView<TextView>(R.id._tv_package_name)
                tvPkgName.text = bean!!.good_name

                val tvSalePrice = helper.getView<TextView>(R.id._tv_package_tips)
                // The price is placed into a formatted string resource, with an empty string when
                // the price is absent, and the result goes through EncodeUtils.encode before
                // display.
                tvSalePrice.text = EncodeUtils.fromHtml(R.string.store_packlist_sale_price.getString(bean.price ?: ""))
                // 点击删除
                helper.getView<ImageView>(R.id._img_cancel).clickWithTrigger {
                    // The dialog needs an Activity, so the clicked view's context is resolved
                    // first. When no Activity is found, the tap shows nothing.
                    val context = findActivity(it)
                    if (context != null) {
                        showRemoveDialog(context, position, type, bean.good_name!!)
                    }
                }
                // 点击跳转
                helper.itemView.clickWithTrigger {
                    // The detail screen receives the goods group and goods id as int extras, plus
                    // fromFavorite set to true.
                    navigateToActivity("/store/mogos/detail") {
                        withInt("goodsGroup", bean.goods_group!!)
                        withInt("goodsId", bean.goods_id!!)
                        withBoolean("fromFavorite", true)
                    }
                }
            }
            // Same binding as the TYPE_MOGOS branch, but it reads mogos1Item and routes to the
            // mogos1 detail screen.
            ProfileFavoriteGoodsType.TYPE_MOGOS1.value -> {
                val position = helper.adapterPosition
                val type = ProfileFavoriteGoodsType.TYPE_MOGOS1.value
                val bean = item!!.data.mogos1Item

                val imgLogo = helper.getView<ImageView>(R.id._iv_logo)
                GlideImageRequest.of(imgLogo)
                    .forContext(imgLogo.context)
                    .load(bean!!.goods_logo_link)
                    .execute()

                val tvPkgName = helper.getView<TextView>(R.id._tv_package_name)
                tvPkgName.text = bean.good_name

                val tvSalePrice = helper.getView<TextView>(R.id._tv_package_tips)
                tvSalePrice.text = EncodeUtils.fromHtml(R.string.store_packlist_sale_price.getString(bean.price ?: ""))
                // 点击删除
                helper.getView<ImageView>(R.id._img_cancel).clickWithTrigger {
                    val context = findActivity(it)
                    if (context != null) {
                        showRemoveDialog(context, position, type, bean.good_name!!)
                    }
                }
                // 点击跳转
                helper.itemView.clickWithTrigger {
                    navigateToActivity("/store/mogos1/detail") {
                        withInt("goodsGroup", bean.goods_group!!)
                        withInt("goodsId", bean.goods_id!!)
                        withBoolean("fromFavorite", true)
                    }
                }
            }
            // Unlike the other shared-layout types, this branch shows the small logo and the group
            // name, and the detail route gets only a group id.
            ProfileFavoriteGoodsType.TYPE_MOGOS2.value -> {
                val position = helper.adapterPosition
                val type = ProfileFavoriteGoodsType.TYPE_MOGOS2.value
                val bean = item!!.data.mogos2Item

                val imgLogo = helper.getView<ImageView>(R.id._iv_logo)
                GlideImageRequest.of(imgLogo)
                    .forContext(imgLogo.context)
                    .load(bean!!.goods_small_logo)
                    .execute()

                val tvPkgName = helper.getView<TextView>(R.id._tv_package_name)
                tvPkgName.text = bean.group_name

                val tvSalePrice = helper.getView<TextView>(R.id._tv_package_tips)
                tvSalePrice.text = EncodeUtils.fromHtml(R.string.store_packlist_sale_price.getString(bean.price ?: ""))
                // 点击删除
                helper.getView<ImageView>(R.id._img_cancel).clickWithTrigger {
                    val context = findActivity(it)
                    if (context != null) {
                        showRemoveDialog(context, position, type, bean.group_name!!)
                    }
                }
                // 点击跳转
                helper.itemView.clickWithTrigger {
                    navigateToActivity("/store/mogos2/detail") {
                        withInt("groupId", bean.group_id!!)
                        withBoolean("fromFavorite", true)
                    }
                }
            }
            // This type has its own layout, so text goes through the holder's chained setText on
            // tv_name, tv_tips and tv_price, and the logo sits in iv_package_logo.
            ProfileFavoriteGoodsType.TYPE_IVOICE.value -> {
                val position = helper.adapterPosition
                val type = ProfileFavoriteGoodsType.TYPE_IVOICE.value
                val bean = item!!.data.ivoiceItem

                helper.setText(R.id.tv_name, bean!!.goods_name)
                    .setText(R.id.tv_tips, bean.goods_type_text)
                    .setText(R.id.tv_price, bean.price_label)

                val imgLogo = helper.getView<ImageView>(R.id.iv_package_logo)
                GlideImageRequest.of(imgLogo)
                    .forContext(imgLogo.context)
                    .load(bean.small_picture)
                    .execute()
                // 点击删除
                helper.getView<ImageView>(R.id._img_cancel).clickWithTrigger {
                    val context = findActivity(it)
                    if (context != null) {
                        showRemoveDialog(context, position, type, bean.goods_name!!)
                    }
                }
                // 点击跳转
                helper.itemView.clickWithTrigger {
                    // Only the goods id and the fromFavorite flag are passed to the ivoice detail
                    // route.
                    navigateToActivity("/store/ivoice/detail") {
                        withInt("goodsId", bean.goods_id!!)
                        withBoolean("fromFavorite", true)
                    }
                }
            }
        }
    }

    /**
     * Builds a confirmation whose message formats the row's display name into the removal string.
     * The positive button reports position and type to the current listener, and the negative
     * button runs an empty handler.
     */
    private fun showRemoveDialog(context: Activity, position: Int, type: Int, orderInfo: String) {
        AppAlertDialog.Builder(context).setTitle(context.getString(R.string.i_tip_text))
            .setMessage(context.getString(R.string.profile_favorites_moveout_popup_remove).format(orderInfo))
            .setPositiveListener { onRemoveListener?.onRemove(position, type) }
            .setNegativeListener {}
            .create()
            .show()
    }

    /**
     * 找到当前 view 所处的 Activity
     */
    private fun findActivity(view: View): Activity? {
        // A context that is an Activity is returned as is. A ContextWrapper is unwrapped one level
        // through baseContext and returned when that is an Activity. Any other context, or a null
        // one, yields null.
        view.context?.let { context ->
            return if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                context.baseContext as? Activity
            } else {
                null
            }
        }
        return null
    }

    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    fun setOnRemoveListener(onRemoveListener: OnRemoveListener) {
        this.onRemoveListener = onRemoveListener
    }

    /**
     * Receives the adapter position captured at bind time and the ProfileFavoriteGoodsType value
     * of the row the user confirmed removing.
     */
    interface OnRemoveListener {
        fun onRemove(position: Int, type: Int)
    }

}
