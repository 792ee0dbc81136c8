/*
 * Shows a full-screen bottom sheet that lists usable and unusable coupons and reports the chosen
 * one to the caller. Callers get only the CouponPicker interface and configure it through chained
 * setters that store their values in fields; show then adds the sheet using the stored manager.
 * onViewCreated reads those fields to build a mixed list of headings, coupons, an empty-state
 * image and a footer hint, and each item type is drawn by its own registered binder. Tapping a
 * coupon goes through selectCoupon.
 */
package com.zenrelor.store.view.purchase.coupon

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseCouponBean
import com.zenrelor.store.bean.StorePurchaseCouponBean.CouponInfo
import com.zenrelor.store.databinding.StoreDialogPurchaseCouponSelectBinding
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getString

class PurchaseCouponSelectDialog private constructor() : BaseFullBottomSheetFragment(), CouponPicker {


    companion object {
        /**
         * The constructor is private, so this factory is the only way to build the sheet, and it
         * returns the interface type so callers use the setter chain.
         */
        fun newInstance(): CouponPicker {
            return PurchaseCouponSelectDialog()
        }
    }


    private var manager: FragmentManager? = null
    private var listener: ((CouponInfo?, Double) -> Unit)? = null
    private lateinit var viewBindBing: StoreDialogPurchaseCouponSelectBinding
    private var data: StorePurchaseCouponBean? = null
    private var calculateRequestJson: String = ""
    private var code: String = ""

    /**
     * Marks the row as selected in the binder, divides the discount by 100 to get the price (a
     * discountAmount of 1250 gives 12.5, a missing one 0.0), notifies the listener and dismisses
     * the sheet.
     */
    private fun selectCoupon(binder: PurchaseCouponViewInfoBinder, couponInfo: CouponInfo, position: Int) {
        binder.updateSelectedCoupon(couponInfo, position)
        val price = (couponInfo.discountAmount ?: 0) / 100.0
        listener?.invoke(couponInfo, price)
        this.dismiss()
    }

    // The view is inflated through view binding in onCreateView
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = StoreDialogPurchaseCouponSelectBinding.inflate(inflater, container, false)
        viewBindBing = bind
        return viewBindBing.root
    }

    override fun shouldMeasureContent(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the event is recorded each time the sheet returns to the
        // foreground.
        trackEvent("\u5546\u57ce_\u8ba2\u5355\u786e\u8ba4_\u4f18\u60e0\u5238\u4f7f\u7528")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded by 10dp.
        viewBindBing.root.background = GradientDrawable().apply {
            setColor(R.color.bg_common_page.getColor())
            cornerRadii = floatArrayOf(
                10F.dpToPxF(),
                10F.dpToPxF(),
                10F.dpToPxF(),
                10F.dpToPxF(),
                0F,
                0F,
                0F,
                0F
            )
        }
        viewBindBing.purchaseCouponSelectList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, PurchaseCouponTitleBinder())
        // code is read when the view is created, so setCode must come before show. For a null
        // coupon, the listener gets null and 0.0 and the sheet stays open.
        adapter.register(
            CouponInfo::class.java, PurchaseCouponViewInfoBinder(code) { binder, info, position ->
                info?.let { selectCoupon(binder, it, position) } ?: listener?.invoke(info, 0.0)
            }
        )
        adapter.register(Drawable::class.java, PurchaseCouponImageBinder())
        viewBindBing.purchaseCouponSelectList.adapter = adapter

        val items = mutableListOf<Any>()
        // Null entries are dropped first, so the counts in the headings match the rows shown.
        val availableCoupon = data?.available?.filterNotNull()
        val availableCount = availableCoupon?.size ?: 0
        val unavailable = data?.unavailable?.filterNotNull()
        val unavailableCount = unavailable?.size ?: 0

        items.clear()
        if (availableCount > 0) {
            items.add(R.string.voucher_sheet_use_heading1.getString(availableCount))
            // The flag is overwritten from the section the coupon sits in, so the row binder can
            // style it whatever value it had before.
            availableCoupon?.forEach {
                it.isAvailable = true
            }
            items.addAll(availableCoupon ?: emptyList())
        }
        if (unavailableCount > 0) {
            items.add(R.string.voucher_sheet_use_heading2.getString(unavailableCount))
            unavailable?.forEach {
                it.isAvailable = false
            }
            items.addAll(unavailable ?: emptyList())
        }
        if (availableCount == 0 && unavailableCount == 0) {
            // The image is added only when both sections are empty, and nothing is added if the
            // drawable can't be loaded.
            ContextCompat.getDrawable(requireContext(), R.drawable.illustration_nosearch)?.apply {
                items.add(this)
            }
        }
        // The footer hint is always the last item, which is how PurchaseCouponTitleBinder tells it
        // apart from the headings.
        items.add(R.string.voucher_bottomhint.getString())
        adapter.items = items
    }

    override fun show() {
        // Without a prior setFragmentManager call, this throws RuntimeException.
        show(manager ?: throw RuntimeException(), PurchaseCouponSelectDialog::class.java.name)
    }

    override fun setFragmentManager(manager: FragmentManager): CouponPicker {
        this.manager = manager
        return this
    }

    override fun setOnSelectListener(listener: ((CouponInfo?, Double) -> Unit)): CouponPicker {
        this.listener = listener
        return this
    }

    override fun setCode(code: String): CouponPicker {
        this.code = code
        return this
    }

    override fun setData(data: StorePurchaseCouponBean?): CouponPicker {
        this.data = data
        return this
    }

    override fun setCalculateRequests(list: List<StoreCouponCalculateRequestBean>): CouponPicker {
        this.calculateRequestJson = JsonHelper.toJson(list)
        return this
    }

}
