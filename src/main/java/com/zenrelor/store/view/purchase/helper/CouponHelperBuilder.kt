/*
 * Declares the chained setup for a purchase coupon helper, supplying a binding, lifecycle owner,
 * fragment, SKU ids and calculation request items, each step returning the builder. withCallback
 * ends the chain by returning the concrete helper. Its callback receives two amounts and a coupon
 * flag.
 */
package com.zenrelor.store.view.purchase.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.databinding.StoreIncludePurchaseCouponBinding

interface CouponHelperBuilder {
    /**
     * 使用组件
     */
    fun bindBinding(binding: StoreIncludePurchaseCouponBinding): CouponHelperBuilder

    /**
     * 通过添加生命周期到自动销毁对象
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner): CouponHelperBuilder

    /**
     * 获取所属的fragment
     */
    fun attachFragment(fragment: Fragment): CouponHelperBuilder

    /**
     * 添加购买sku列表
     */
    fun setSkuList(skuList: List<Int>): CouponHelperBuilder

    /**
     * Takes request items of the coupon calculation type, supplied separately from the plain SKU
     * id list given to withSkuList.
     */
    fun setCalculateSkuList(calculateSkuList: List<StoreCouponCalculateRequestBean>): CouponHelperBuilder

    /**
     * 计算后的回调
     */
    fun setOnTotalChanged(callback: (total: Double, discount: Double, withAnimation: Boolean) -> Unit):PurchaseCouponHelper

    /**
     * 清除选中的优惠券
     */
    fun hideShippingFee(): CouponHelperBuilder
}
