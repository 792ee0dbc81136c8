/*
 * Bottom-sheet host for PaymentMethodListFragment, opened by ARouter path with an order, an iPoint
 * count and a goods type as arguments. Once the view exists, it builds the list fragment through
 * the "/topup/payment/list/frag" route, passes the same values on, turns double confirmation off
 * and adds the fragment to its container. The back icon cancels the dialog.
 */
package com.zenrelor.store.view.topup.pay

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/topup/payment/list/dialog")
class PaymentMethodDialogFragment : BaseFullBottomSheetFragment() {

    /**
     * These three fields are filled from the fragment's arguments by
     * PaymentMethodDialogFragment$$ARouter$$Autowired.
     */
    @Autowired(name = "orderBean")
    @JvmField
    var orderBean: TopUpCommitOrderResultBean? = null

    @Autowired(name = "ipointCount")
    @JvmField
    var ipointCount: Int = 0

    @Autowired(name = "goodsType")
    @JvmField
    var goodsType: Int = 0

    private var paymentMethodListFragment: PaymentMethodListFragment? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same route and keys as PaymentMethodListActivity but with isNeedDoubleConfirm
        // false and no completion listeners. The fragment is added, not replaced.
        paymentMethodListFragment =
            navigateToFragment("/topup/payment/list/frag") {
                withParcelable("orderBean", orderBean)
                    .withInt("ipointCount", ipointCount)
                    .withBoolean("isNeedDoubleConfirm", false)
                    .withInt("goodsType", goodsType)
            } as PaymentMethodListFragment?
        addFragment(paymentMethodListFragment, R.id._fragment_container)

        requireView().findViewById<ImageView>(R.id._iv_back).clickWithTrigger {
            dialog?.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.store_bottom_dialog_payment_method_list
    }

    override fun sheetOffset(): Int {
        // The sheet height is the dp_64 dimension in pixels plus 100dp converted to pixels.
        return R.dimen.dp_64.getDimension().toInt() + 100f.dpToPx()
    }

}
