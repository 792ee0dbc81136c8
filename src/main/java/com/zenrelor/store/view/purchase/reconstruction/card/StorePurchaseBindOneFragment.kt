/*
 * The order body of the SIM plan checkout (/store/purchase/main) for a user with one bound card:
 * the card the plan is bought for, its expiry state, the VIP price and the coupons. It is shown by
 * StorePurchaseActivity with the order check ("data", a StoreOrderCheckBean); the activity owns
 * the pay bar and reads the total and the chosen coupon from here.
 */
package com.zenrelor.store.view.purchase.reconstruction.card

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StoreOrderCheckBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseBindOneBinding
import com.zenrelor.store.view.purchase.helper.PurchaseCouponHelper

@Route(path = "/store/purchase/mogos_bind_one")
class StorePurchaseBindOneFragment :
    BaseViewBindingFragment<BaseViewModel, StoreFragmentPurchaseBindOneBinding>() {

    private val data: StoreOrderCheckBean? by lazy { arguments?.getParcelable("data") }

    /** Receives the payable total (USD) after every coupon or VIP change. */
    var onTotalChanged: ((Double) -> Unit)? = null

    private val couponHelper: PurchaseCouponHelper by lazy {
        val skuId = data?.packageShelves?.skuId ?: 0
        PurchaseCouponHelper.create()
            .bindBinding(binding.purchaseOneCoupon)
            .attachFragment(this)
            .hideShippingFee()
            .setSkuList(arrayListOf(skuId))
            .setCalculateSkuList(arrayListOf(StoreCouponCalculateRequestBean(0, 1, skuId)))
            .bindLifecycle(viewLifecycleOwner)
            .setOnTotalChanged { total, _, _ -> onTotalChanged?.invoke(total) }
    }

    /** The code of the applied coupon, "" when none. */
    fun couponCode(): String = couponHelper.getCouponCode()

    override fun initView() {
        val bean = data ?: return
        binding.purchaseOneMask.visibility = View.GONE
        binding.llyVipRenewTip.visibility = View.GONE
        binding.layoutVipBanner.root.visibility =
            if (bean.memberInfo?.isMember == 1) View.VISIBLE else View.GONE

        // The card the plan is bought for: its name and the last four ICCID digits.
        val card = bean.mainCardInfo
        val iccid = card?.iccid.orEmpty()
        binding.purchaseOnePlanForName.text = card?.name.orEmpty()
        binding.purchaseOnePlanForDesc.text = if (iccid.length > 4) iccid.substring(iccid.length - 4) else iccid
        if (!card?.faceSmallImg.isNullOrBlank()) {
            Glide.with(this).load(card?.faceSmallImg).into(binding.purchaseOnePlanForIcon)
        }
        // An expired card (status 1) or one about to expire (isRemind 1) is flagged under the card.
        binding.stvRenewal.visibility = if (card?.status == 1 || card?.isRemind == 1) View.VISIBLE else View.GONE
        binding.stvRenewal.text = when {
            card?.status == 1 -> R.string.purchase_order_card_expired.getString()
            card?.status == 2 -> R.string.purchase_order_card_invalid.getString()
            else -> ""
        }
        val balance = UserManager.getUserInfoBean()?.ipoints ?: 0
        binding.stvSelectPayment.text = R.string.purchase_order_pay_with_balance.getString(balance)
    }

    override fun initData() {
        val pkg = data?.packageShelves ?: return
        couponHelper.updateOriginPrice(pkg.sellPrice ?: 0.0, true)
        if (pkg.vipPrice > 0.0 && data?.memberInfo?.isMember == 1) {
            couponHelper.updateVip(pkg.vipPrice, data?.memberInfo?.member_level_short_name.orEmpty())
        }
    }
}
