/*
 * Shows a popup listing coverage rows (country name, provider title, APN) in a list. The view
 * fields are filled in onViewCreated, so setData only has effect after that; before it, the
 * nullable calls silently do nothing. setData sizes the container first and then hands the rows to
 * CoverageAdapter, which binds them. Show and dismiss animations both last 200 ms.
 */
package com.zenrelor.store.view.storenew.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import com.zenrelor.mogosdk.ext.getDimension

class MogoPkgCoverageDialog(private val mActivity: Activity) : BasePopupWindow(mActivity) {

    //<editor-fold defaultstate="collapsed" desc="初始化">
    init {
        setBackground(null)
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: CoverageAdapter? = null
    private var llyContent: LinearLayout? = null
    //</editor-fold>

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // These views stay null until the popup's content view has been created.
        llyContent = contentView.findViewById(R.id._lly_content_list)
        recyclerView = contentView.findViewById(R.id._rcv_data)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        // Puts a one-dp gap, converted to pixels, between rows.
        recyclerView?.addItemDecoration(
            SpacingDecoration(0, R.dimen.dp_1.getDimension().toInt(), false)
        )
        adapter = CoverageAdapter()
        recyclerView?.adapter = adapter


    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withScale(ScaleConfig.TOP_TO_BOTTOM)
        .withAlpha(AlphaConfig.IN)
        .toShow()
        .apply { duration = 200 }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.store_new_dialog_pkg_coverage)

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withScale(ScaleConfig.BOTTOM_TO_TOP)
        .withAlpha(AlphaConfig.OUT)
        .toDismiss()
        .apply {
            duration = 200
        }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Null data counts as zero rows, so the container wraps its content. For example, 6 rows fix
     * the height at dp_210, while 5 rows reset it to wrap content.
     */
    public fun setData(data: MutableList<ShelvesDetailBean.Coverage>?) {
        // More than five rows: fixed height so the list scrolls; otherwise wrap content
        if (data?.size ?: 0 > 5) {
            val r = llyContent?.layoutParams
            r?.height = R.dimen.dp_210.getDimension().toInt()
            llyContent?.layoutParams = r
        } else {
            val r = llyContent?.layoutParams
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The reset is needed because a fixed
            // height from an earlier call with more rows would otherwise remain.
            r?.height = -2
            llyContent?.layoutParams = r
        }
        adapter?.setNewData(data)
    }


    class CoverageAdapter :
        BaseQuickAdapter<ShelvesDetailBean.Coverage, BaseViewHolder>(R.layout.store_new_item_pkg_coverage) {

        /**
         * Missing fields become empty strings, so a recycled row never keeps the previous item's
         * text.
         */
        override fun convert(helper: BaseViewHolder, item: ShelvesDetailBean.Coverage?) {
            helper.setText(R.id._tv1, item?.country_name ?: "")
            helper.setText(R.id._tv2, item?.provider_title ?: "")
            helper.setText(R.id._tv3, item?.apn ?: "")
        }
    }


}
