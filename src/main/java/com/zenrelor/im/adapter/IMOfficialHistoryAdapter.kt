/*
 * Shows a chat's official-account message history as a multi-type list. Raw history entries enter
 * through setOfficialData or addOfficialData, and each is turned into a typed bean chosen by its
 * numeric type code. The base adapter then inflates the layout registered for that code, and
 * convert passes the bean to a matching set…Layout method that fills texts and images and wires
 * click handlers. The same codes must agree in three places: the init registrations, the parse
 * switch, and the convert switch. Clicks lead to URLs through UrlRouter, to in-app routes through
 * navigate, or to order details through ActionUtil.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.im.R
import com.zenrelor.im.holder.official.OfficialActivityMoreMsgAdapter
import com.zenrelor.im.holder.official.OfficialMoreMsgAdapter
import com.zenrelor.im_framework.impl.attachment.bean.OfficialMoreMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialCardExpiredBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialIPointReceivedMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgHistoryBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMultiMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOrderBuySuccessBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOverdueMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialSingleMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommMultiBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommonBean
import com.zenrelor.mogosdk.ext.findActivity
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import glide.GlideImageRequest
import logging.Logger
import router.UrlRouter
import app.appsettings.EncodeUtils
import app.appsettings.TimeUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * Starts with no items (null initial list) and gets its content only through the official-data
 * methods below.
 */
class IMOfficialHistoryAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * One Gson instance, reused by every parseData conversion.
     */
    private val gson = Gson()

    /**
     * The base adapter picks the layout by the item's reported item type, so every bean built in
     * addOfficialData must report the same code registered here, or it will not get its layout.
     */
    init {
        addItemType(8, R.layout.im_item_message_official_single)
        addItemType(9, R.layout.im_item_message_official_multi)
        addItemType(10, R.layout.im_item_message_official_overdue)
        addItemType(16, R.layout.im_item_message_official_ipoint)
        addItemType(17, R.layout.im_item_message_official_buy_success)
        addItemType(18, R.layout.im_item_message_official_card_expired)
        addItemType(50, R.layout.im_item_message_official_common)
        addItemType(52, R.layout.im_item_message_official_common_multi)
        addItemType(53, R.layout.im_item_message_official_activity)
    }

    /**
     * Replaces the whole list. A null or empty input hands null to the base setNewData and
     * returns. Otherwise the existing backing list is cleared in place and the parsed entries are
     * appended through addOfficialData. If every entry is skipped during parsing, the list still
     * ends up cleared.
     */
    fun setOfficialData(list: List<OfficialMsgHistoryBean?>?) {
        if (list.isNullOrEmpty()) {
            super.setNewData(null)
            return
        }
        data.clear()
        addOfficialData(list)
    }

    /**
     * Converts dp to whole pixels using the screen density. For example, 60dp at density 2.75
     * gives 165.0, so 165 px; 45dp at 1.5 gives 67.5, which toInt truncates to 67.
     */
    fun dp2px(context: Context, dpValue: Float): Int = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
        .toInt()

    /**
     * Appends entries in their input order. Null entries and entries with a null type are skipped,
     * and any code not listed in the when is dropped without notice. Each payload is converted by
     * parseData into the bean class for its code. The batch is then added in one call, so the base
     * adapter updates the list once per call rather than once per entry.
     */
    fun addOfficialData(list: List<OfficialMsgHistoryBean?>?) {
        if (list.isNullOrEmpty()) return
        // This local list shadows the adapter's own data property inside this method.
        val data = mutableListOf<MultiItemEntity>()
        list.forEach {
            val type = it?.type ?: return@forEach
            when (type) {
                8 -> data.add(parseData(it.data, OfficialSingleMsgBean::class.java))
                9 -> data.add(parseData(it.data, OfficialMultiMsgBean::class.java))
                10 -> data.add(parseData(it.data, OfficialOverdueMsgBean::class.java))
                16 -> data.add(parseData(it.data, OfficialIPointReceivedMsgBean::class.java))
                17 -> data.add(parseData(it.data, OfficialOrderBuySuccessBean::class.java))
                18 -> data.add(parseData(it.data, OfficialCardExpiredBean::class.java))
                50 -> data.add(parseData(it.data, OfficialMsgCommonBean::class.java))
                52 -> data.add(parseData(it.data, OfficialMsgCommMultiBean::class.java))
                53 -> data.add(parseData(it.data, OfficialActivityBean::class.java))
            }
        }
        // Calls super directly so the deprecated override below is bypassed.
        super.addData(data)
    }

    /**
     * Still forwards unchanged to the base class. The deprecation only steers callers toward
     * addOfficialData, which parses raw history entries first.
     */
    @Deprecated("请使用addOfficialData", ReplaceWith("addOfficialData(data)"))
    override fun addData(newData: Collection<MultiItemEntity?>) {
        super.addData(newData)
    }

    /**
     * Forwards unchanged as well. setOfficialData is the intended entry point because it parses
     * raw entries and handles null or empty input.
     */
    @Deprecated("请使用setOfficialData", ReplaceWith("setOfficialData(data)"))
    override fun setNewData(data: MutableList<MultiItemEntity?>?) {
        super.setNewData(data)
    }

    // converts the raw payload into the typed bean through a JSON round trip
    private fun <T> parseData(map: Any?, clazz: Class<T>): T =
        gson.fromJson(gson.toJson(map), clazz)

    /**
     * Dispatches on the view holder's item type rather than inspecting the item. Each cast relies
     * on addOfficialData having built the same bean class for that code.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        val type = helper.itemViewType

        when (type) {
            8 -> {
                setSingleMsgLayout(helper, item as OfficialSingleMsgBean)
            }
            9 -> {
                setMultiMsgLayout(helper, item as OfficialMultiMsgBean)
            }
            10 -> {
                setOverdueMsgLayout(helper, item as OfficialOverdueMsgBean)
            }
            16 -> {
                setReceivedIPointMsgLayout(helper, item as OfficialIPointReceivedMsgBean)
            }
            17 -> {
                setOrderBuySuccessLayout(helper, item as OfficialOrderBuySuccessBean)
            }
            18 -> {
                setCardExpiredLayout(helper, item as OfficialCardExpiredBean)
            }
            50 -> {
                setCommonOfficialMsgLayout(helper, item as OfficialMsgCommonBean)
            }
            52 -> {
                setCommonMultiOfficialMsgLayout(helper, item as OfficialMsgCommMultiBean)
            }

            53 -> {
                setActivityOfficialMsgLayout(helper, item as OfficialActivityBean)
            }
        }
    }

    /**
     * Uses one layout with two containers. Exactly one content entry shows the single container.
     * More than one shows the multi container, with the first entry as a header and the rest in a
     * nested list. When content is null or empty, neither branch runs and neither container's
     * visibility is changed.
     */
    private fun setActivityOfficialMsgLayout(helper: BaseViewHolder, bean: OfficialActivityBean?) {
        val layoutSingle = helper.getView<FrameLayout>(R.id._container_single)
        val layoutMulti = helper.getView<FrameLayout>(R.id._container_multi)
        // A null content list compares null with 1, so it counts as not single.
        val isSingle = bean?.content?.size == 1
        when {
            isSingle -> {
                layoutSingle?.visibility = View.VISIBLE
                layoutMulti?.visibility = View.GONE
                val singleContentView = layoutSingle?.findViewById<ViewGroup>(R.id._lly_content_view)
                val singleLogoView = layoutSingle?.findViewById<ImageView>(R.id._iv_logo)
                val singleTitleView = layoutSingle?.findViewById<TextView>(R.id._tv_title)
                val singleContentTextView = layoutSingle?.findViewById<TextView>(R.id._tv_content)
                val singleBean = bean?.content?.get(0)
                GlideImageRequest.of(singleLogoView).forContext(mContext)
                    .placeholder(R.mipmap.bg_image_load_default)
                    .load(singleBean?.image_url).execute()
                singleTitleView?.text = singleBean?.title ?: ""
                singleContentTextView?.text = singleBean?.content ?: ""
                // The single card opens its link with the URL alone, without an activity or link
                // type.
                singleContentView?.clickWithTrigger {
                    singleBean?.link_path?.let { url -> UrlRouter.openUrl(url) }
                }
            }
            else -> {
                // A null size falls back to 1, so null content never passes this check. For
                // example, three entries pass, while zero or one do not.
                if ((bean?.content?.size ?: 1) > 1) {
                    layoutSingle?.visibility = View.GONE
                    layoutMulti?.visibility = View.VISIBLE
                    val multiContentView = layoutMulti?.findViewById<ViewGroup>(R.id._lly_content_view)
                    val multiLogoView = layoutMulti?.findViewById<ImageView>(R.id._iv_logo)
                    val multiTitleView = layoutMulti?.findViewById<TextView>(R.id._tv_title)
                    val multiContentTextView = layoutMulti?.findViewById<TextView>(R.id._tv_content)
                    val multiRecycler = layoutMulti?.findViewById<RecyclerView>(R.id._rcv_sub_msg)
                    multiRecycler?.setHasFixedSize(true)
                    multiRecycler?.layoutManager = LinearLayoutManager(mContext)
                    // A recycled holder keeps its divider, so it is added on the first bind only.
                    if (multiRecycler?.itemDecorationCount == 0) multiRecycler?.addItemDecoration(
                        LinearDividerItemDecoration(
                            mContext,
                            color = R.color.grey_EBF0F5.getColor()
                        )
                    )
                    // A new nested adapter is created on every bind, so its click listener and
                    // data always belong to the current bean.
                    val adapter = OfficialActivityMoreMsgAdapter()
                    multiRecycler?.adapter = adapter
                    if ((bean?.content?.size ?: 0) > 0) {
                        val item = bean?.content?.get(0)
                        GlideImageRequest.of(multiLogoView).forContext(mContext)
                            .placeholder(R.mipmap.bg_image_load_default)
                            .load(item?.image_url ?: "").execute()
                        multiTitleView?.text = item?.title ?: ""
                        multiContentTextView?.text = item?.content ?: ""

                        // minus removes only the first element equal to the header entry. With
                        // entries A, B, C, the nested list gets B and C.
                        adapter.setNewData(bean!!.content!!.minus(item))
                        multiContentView?.clickWithTrigger {
                            if (!item?.link_path.isNullOrBlank()) {
                                // The link type defaults to 0 when the entry has none.
                                UrlRouter.openUrl(item?.link_path, layoutMulti.findActivity(), item?.link_type ?: 0)
                            }
                        }
                        // Positions here count within the nested list. Position 0 is the second
                        // entry of the bean's content.
                        adapter.setOnItemClickListener { adapter, view, position ->
                            onActivityItemClick(layoutMulti, adapter, view, position)
                        }
                    } else {
                        adapter.setNewData(null)
                    }
                }
            }
        }
    }

    /**
     * Binds a header with title, subtitle, icon and a detail button above a nested list of the
     * bean's goods. A new nested adapter is attached on each bind.
     */
    private fun setCommonMultiOfficialMsgLayout(
        helper: BaseViewHolder,
        bean: OfficialMsgCommMultiBean?
    ) {
        helper.setText(R.id._tv_detail, bean?.button_text ?: "")
        val adapter = IMOfficialMsgCommMultiAdapter()
        helper.getView<RecyclerView>(R.id._rcv_pkg_list).let { view ->
            view.layoutManager = LinearLayoutManager(mContext)
            val color = R.color.bg_common_page.getColor()
            if (view.itemDecorationCount == 0) view.addItemDecoration(
                LinearDividerItemDecoration(
                    mContext,
                    color = color
                )
            )
            view.adapter = adapter
        }
        // A null goods list is passed straight to the nested adapter.
        adapter.setNewData(bean?.goods)

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_tip))
            .forContext(mContext).load(bean?.icon_link).execute()

        // The title view is bound first and then kept as tvTitle1, so the click handler can
        // resolve its hosting activity for the router.
        helper.getView<TextView>(R.id._tv_title1)
            .apply { text = bean?.title_text ?: "" }
            .let { tvTitle1 ->
                helper.setText(R.id._tv_title2, bean?.title_content ?: "")
                helper.getView<TextView>(R.id._tv_detail).clickWithTrigger {
                    // Tapping detail does nothing when link_path is null or blank.
                    if (!bean?.link_path.isNullOrBlank()) {
                        UrlRouter.openUrl(bean?.link_path, tvTitle1?.findActivity(), bean?.link_type ?: 0)
                    }
                }
            }
    }

    /**
     * Binds the general official card. The logo size comes from the bean, and each optional
     * section is shown only when its text is present. There are two click targets with separate
     * link fields.
     */
    private fun setCommonOfficialMsgLayout(
        helper: BaseViewHolder,
        bean: OfficialMsgCommonBean?
    ) {
        // Width and height are given in dp and converted here. A missing value falls back to 60dp,
        // so a bean with only icon_width of 40 gets a 40 by 60 dp logo.
        val ivLogo = helper.getView<ImageView>(R.id._iv_logo)
            .also { imageView ->
                imageView.layoutParams.also { layoutParams ->
                    layoutParams.width = dp2px(mContext,bean?.icon_width?.toFloat() ?: 60F)
                    layoutParams.height = dp2px(mContext,bean?.icon_height?.toFloat() ?: 60F)
                    imageView.layoutParams = layoutParams
                }
                GlideImageRequest.of(imageView).forContext(mContext).load(bean?.image_url).execute()
                GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_tip))
                    .forContext(mContext).load(bean?.icon_link).execute()
            }

        helper.setText(R.id._tv_title1, bean?.title_text ?: "")
        // In this adapter, setGone shows the view when the flag is true and hides it otherwise. So
        // the middle row and its divider appear only for a non-empty content_note, and the detail
        // button and its divider only for non-empty button_text.
        helper.setGone(R.id._lly_content_mid, !bean?.content_note.isNullOrEmpty())
        helper.setGone(R.id._tv_detail, !bean?.button_text.isNullOrEmpty())
        helper.setGone(R.id._divider1, !bean?.content_note.isNullOrEmpty())
        helper.setGone(R.id._divider2, !bean?.button_text.isNullOrEmpty())
        helper.setText(R.id._tv_title2, bean?.title_content ?: "")
        helper.setGone(R.id._tv_title2, !bean?.title_content.isNullOrEmpty())
        // content_note may carry HTML, so it is decoded before binding. A null note binds the
        // decoded empty string.
        helper.getView<TextView>(R.id._tv_content1)?.setTextSafe(
            EncodeUtils.fromHtml(bean?.content_note ?: "").toString()
        )
        helper.setText(R.id._tv_detail, bean?.button_text ?: "")
        // The arrow is shown only when show_right_btn is exactly 1. Any other value, including
        // null, hides it.
        if (bean?.show_right_btn == 1) {
            helper.getView<View>(R.id._iv_arrow)?.visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id._iv_arrow)?.visibility = View.GONE
        }
        // The middle row uses the right-button link fields, while the detail button below uses
        // link_path and link_type. Both default the link type to 0 and do nothing on a blank path.
        helper.getView<View>(R.id._lly_content_mid)?.clickWithTrigger {
            if (!bean?.right_btn_link_path.isNullOrBlank()) {
                UrlRouter.openUrl(bean?.right_btn_link_path, ivLogo.findActivity(), bean?.right_btn_link_type ?: 0)
            }
        }
        helper.getView<View>(R.id._tv_detail)?.clickWithTrigger {
            if (!bean?.link_path.isNullOrBlank()) {
                UrlRouter.openUrl(bean?.link_path, ivLogo.findActivity(), bean?.link_type ?: 0)
            }
        }
    }

    /**
     * Binds a card expiry notice: card image, ICCID line, optional activation date, expiry date,
     * and a button whose icon and text depend on is_renewed.
     */
    private fun setCardExpiredLayout(helper: BaseViewHolder, bean: OfficialCardExpiredBean) {
        helper.setText(R.id._tv_tip_expired, bean.title_text)
        helper.setText(R.id._tv_tip_expired2, bean.title_content)
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_card_logo)).forContext(mContext)
            .roundCorners(R.dimen.dp_2.getDimension().toInt())
            .placeholder(R.mipmap.bg_image_load_default).load(bean.image_url).execute()
        helper.setText(R.id._tv_card_iccid, "ICCID: ${bean.iccid}")
        helper.getView<TextView>(R.id._tv_active_day).let {
            // An activation_time of 0 hides the activation line entirely instead of formatting
            // that timestamp.
            if (bean.activation_time == 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text =
                    "${R.string.im_hotline_activation_time.getString()}: ${TimeUtils.formatTime(bean.activation_time, "yyyy/MM/dd")}"
            }
        }
        // The expiry date is always shown and uses the same yyyy/MM/dd pattern as the activation
        // date.
        helper.setText(
            R.id._tv_expired_time,
            "${R.string.im_hotline_expire_time.getString()}: ${TimeUtils.formatTime(bean.expire_time, "yyyy/MM/dd")}"
        )
        // Only a value of exactly 1 takes the first branch. Both branches open the same card-info
        // route with the ICCID and autoShowRenewal set to true; they differ only in icon and
        // button text.
        if (bean.`is_renewed` == 1) {
            helper.getView<ImageView>(R.id._iv_tip_icon).setImageResource(R.mipmap.im_ic_tips)
            helper.setText(
                R.id._tv_re_active,
                R.string.im_hotline_buypackage.getString()
            )
            helper.getView<View>(R.id._tv_re_active)
                .clickWithTrigger {
                    // The ICCID is read from the bean when the click happens and passed as-is,
                    // even if null.
                    val iccid = bean.iccid
                    navigateToActivity("/device/mogo/card_info") {
                        withString("iccid", iccid)
                            .withBoolean("autoShowRenewal", true)
                    }
                }
        } else {
            helper.getView<ImageView>(R.id._iv_tip_icon).setImageResource(R.drawable.im_vector_warning)
            helper.setText(R.id._tv_re_active, R.string.im_hotline_renew.getString())
            helper.getView<View>(R.id._tv_re_active)
                .clickWithTrigger {
                    val iccid = bean.iccid
                    navigateToActivity("/device/mogo/card_info") {
                        withString("iccid", iccid)
                            .withBoolean("autoShowRenewal", true)
                    }
                }
        }
    }

    /**
     * Binds an order-success card. The logo box size depends on the bean's method, and the detail
     * button opens that order.
     */
    private fun setOrderBuySuccessLayout(helper: BaseViewHolder, bean: OfficialOrderBuySuccessBean) {
        helper.setText(R.id._tv_title, bean.title_text ?: "")
        helper.setText(R.id._tv_content, bean.title_content ?: "")
        helper.setText(R.id._tv_pkg_name, bean.order_name ?: "")
        helper.setText(R.id._tv_pkg_volume, bean.order_flow ?: "")
        helper.setText(R.id._tv_pkg_ipoint, bean.order_ipoint ?: "")
        val logo = helper.getView<ImageView>(R.id._iv_logo)
        logo.layoutParams.also { layoutParams ->
            when (bean.method) {
                3 -> {
                    layoutParams.width = R.dimen.dp_60.getDimension().toInt()
                    layoutParams.height = R.dimen.dp_60.getDimension().toInt()
                }
                else -> {
                    layoutParams.width = R.dimen.dp_80.getDimension().toInt()
                    layoutParams.height = R.dimen.dp_50.getDimension().toInt()
                }
            }
            logo.layoutParams = layoutParams
        }

        GlideImageRequest.of(logo).forContext(mContext)
            .roundCorners(R.dimen.dp_2.getDimension().toInt())
            .load(bean.image_url).execute()
        helper.getView<View>(R.id._tv_order_detail).clickWithTrigger {
            // A null or blank order number makes the tap do nothing.
            if (bean.order_sn.isNullOrBlank()) return@clickWithTrigger
            // A missing method counts as 0, so the tap goes nowhere. The non-null assertions on
            // the next line hold because order_sn was just found non-blank and method greater than
            // 0.
            if ((bean.method ?: 0) > 0) {
                // A missing sub_method defaults to 1.
                ActionUtil.openOrderDetail(bean.order_sn!!, bean.method!!, bean.sub_method ?: 1)
                // The analytics event is sent only after the order-detail navigation is started,
                // with a property recording where the visit came from.
                trackEvent("个人中心_我的订单详情页_访问") {
                    it.put("上一级页面", "IM推送")
                }
            }
        }
    }

    /**
     * Binds an overdue-package notice. Tapping the package row opens device detail, and the
     * buy-again button opens the store entry for the package group.
     */
    private fun setOverdueMsgLayout(helper: BaseViewHolder, item: OfficialOverdueMsgBean) {
        helper.setText(R.id._tv_tip_overdue, item.title_1 ?: "")
        helper.setText(R.id._tv_tip_overdue2, item.title_2 ?: "")
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_good_logo)).forContext(mContext)
            .load(item.image_url).execute()

        helper.setText(R.id._tv_package_name, item.user_package_1 ?: "")
        helper.setText(R.id._tv_days, item.user_package_2 ?: "")
        // end_time is converted to Int for formatTimestamp. A null value becomes 0 and is still
        // formatted and appended to the label.
        helper.setText(
            R.id._tv_end_time, "${R.string.profile_mycard_userecord_endingd.getString()}" +
                    TimeUtils.formatDate(item.end_time?.toInt() ?: 0)
        )

        helper.getView<View>(R.id._lly_pkg_content).clickWithTrigger {
            val mIccid = item.iccid
            navigateToActivity("/device/mogo/detail") {
                // A null ICCID is passed as an empty string.
                withString("iccid", mIccid ?: "")
            }
        }
        helper.getView<TextView>(R.id._tv_buy_again).clickWithTrigger {
            navigateToActivity("/store/mogos/detail") {
                // group_id is converted to Int. A null group becomes 0.
                withInt("goodsGroup", item.group_id?.toInt() ?: 0)
            }
        }
    }

    /**
     * Binds a single-article card. The whole item view is the click target.
     */
    private fun setSingleMsgLayout(helper: BaseViewHolder, item: OfficialSingleMsgBean) {
        val logo = helper.getView<ImageView>(R.id._iv_logo)

        GlideImageRequest.of(logo).forContext(mContext)
            .placeholder(R.mipmap.bg_image_load_default).load(item.image_url).execute()
        helper.setText(R.id._tv_title, item.title ?: "")
        helper.setText(R.id._tv_content, item.content ?: "")
        helper.itemView.clickWithTrigger {
            // Nothing happens on tap when content_url is null or blank.
            if (!item.content_url.isNullOrBlank()) {
                UrlRouter.openUrl(item.content_url)
            }
        }
    }

    /**
     * Binds a multi-article card. The first article fills the header views and the rest go into a
     * nested list.
     */
    private fun setMultiMsgLayout(helper: BaseViewHolder, item: OfficialMultiMsgBean) {
        val recyclerview = helper.getView<RecyclerView>(R.id._rcv_sub_msg)
        with(recyclerview) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            if (itemDecorationCount == 0) addItemDecoration(
                LinearDividerItemDecoration(
                    mContext,
                    color = R.color.grey_EBF0F5.getColor()
                )
            )
        }
        // A fresh nested adapter per bind keeps its data and click listener tied to the current
        // item.
        val adapter = OfficialMoreMsgAdapter()
        recyclerview.adapter = adapter

        if ((item.content?.size ?: 0) > 0) {
            val bean = item.content?.get(0)
            val logo = helper.getView<ImageView>(R.id._iv_logo)
            GlideImageRequest.of(logo).forContext(mContext)
                .placeholder(R.mipmap.bg_image_load_default)
                .load(bean?.image_url ?: "").execute()
            helper.setText(R.id._tv_title, bean?.title ?: "")
            helper.setText(R.id._tv_content, bean?.content ?: "")
            // the first entry is shown above the list, so it is left out of it
            adapter.setNewData(item.content!! - bean)
            // Tapping anywhere on the item opens the header article's URL. Taps on nested rows are
            // handled separately by the item click listener below.
            helper.itemView.clickWithTrigger {
                if (!bean?.content_url.isNullOrBlank()) {
                    UrlRouter.openUrl(bean?.content_url)
                }
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                onMoreMsgItemClick(adapter, view, position)
            }
        } else {
            adapter.setNewData(null)
        }
    }

    /**
     * Resolves the tapped row in the nested list. A row that is not an OfficialMoreMsgBean, or has
     * a blank URL, is ignored.
     */
    private fun onMoreMsgItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? OfficialMoreMsgBean
        if (!item?.content_url.isNullOrBlank()) {
            UrlRouter.openUrl(item?.content_url)
        }
    }

    /**
     * Same pattern for activity rows. The container's activity is passed to the router, and a
     * missing link type becomes 0.
     */
    private fun onActivityItemClick(layout: FrameLayout, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? OfficialActivityBean.Content
        if (!item?.link_path.isNullOrBlank()) {
            UrlRouter.openUrl(item?.link_path, layout.findActivity(), item?.link_type ?: 0)
        }
    }

    /**
     * Binds an iPoint transfer notice. The account and time are inserted into string resources
     * with format arguments.
     */
    private fun setReceivedIPointMsgLayout(helper: BaseViewHolder, item: OfficialIPointReceivedMsgBean) {
        helper.setText(R.id._tv_title, item.title_text ?: "")
        helper.setText(R.id._tv_content, item.title_content ?: "")
        helper.setText(
            R.id._tv_transfer_account,
            R.string.im_chat_transfer_account.getString(item.transfer_account ?: "")
        )
        // A null add_time is formatted as timestamp 0 rather than hiding the line.
        helper.setText(
            R.id._tv_transfer_time,
            R.string.im_chat_transfer_date.getString(TimeUtils.formatTime(item.add_time ?: 0, "yyyy-MM-dd HH:mm:ss")
            )
        )
        // Uses a plain click listener, so repeated taps each start navigation.
        helper.getView<View>(R.id._tv_ipoint_detail)?.setOnClickListener {
            onIPointDetailClick(item, it)
        }
    }

    /**
     * Opens the transfer detail page with an IPointHistoryBean built from the message. The fifth
     * constructor argument is null and a missing ipoint becomes 0.
     */
    private fun onIPointDetailClick(bean: OfficialIPointReceivedMsgBean, view: View) {
        navigateToActivity("/profile/ipoint_transfer_detail") {
            // Any exception while building or attaching the bean is logged and does not escape the
            // navigate block.
            try {
                val historyBean = IPointHistoryBean(
                    bean.add_time,
                    bean.bills_sn,
                    bean.category,
                    bean.ipoint ?: 0,
                    null,
                    bean.type_name,
                    bean.remarks
                )
                // The page reads the bean under the key "bean".
                withParcelable("bean", historyBean)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }
}
