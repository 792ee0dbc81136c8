/*
 * Defines the builder-style contract for a coupon selection dialog. Callers set the fragment
 * manager, selected code, coupon data, price list and listener, each setter returning the picker
 * for chaining, then call show(). The listener receives the chosen coupon and the discounted
 * price.
 */
package com.zenrelor.store.view.purchase.coupon

import androidx.fragment.app.FragmentManager
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseCouponBean

//[优惠券]金额弹窗
interface CouponPicker {

    /**
     * 显示金额选择弹窗
     */
    fun show()

    /**
     * Returns the picker so it can be chained with the other setters before show().
     */
    fun setFragmentManager(fragmentManager: FragmentManager): CouponPicker

    /**
     * 选择金额后回调
     *
     * @param listener 选中的优惠券、优惠后的价格
     */
    fun setOnSelectListener(listener: (StorePurchaseCouponBean.CouponInfo?, Double) -> Unit): CouponPicker

    /**
     * 已选中的优惠券
     *
     * @param code 优惠券编码
     */
    fun setCode(code: String): CouponPicker

    /**
     * 优惠券数据
     *
     * @param data 优惠券数据
     */
    fun setData(data: StorePurchaseCouponBean?): CouponPicker

    /**
     * 商品、服务类型，价格列表
     *
     * @param list 商品、服务价格列表
     */
    fun setCalculateRequests(list: List<StoreCouponCalculateRequestBean>): CouponPicker
}
