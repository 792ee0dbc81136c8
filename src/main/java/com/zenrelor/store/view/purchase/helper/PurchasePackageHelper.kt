/*
 * Fills one package-info view binding with a product's name, icon, validity, content, price,
 * crossed-out original price and gift-calls tip. A caller gets an instance from create(), chains
 * withBinding, withName and withLifecycle, then calls bind with either an order-check package or a
 * shelf detail plus SKU. bind sends order packages straight to bindPackage and shelf details on
 * the ivoice path to bindIvoice. Other shelf details with a SKU are first turned into an order
 * package. The binding and context are shared state that withBinding sets and onDestroy clears,
 * after which every bind path does nothing because each runs inside binding?.run.
 */
package com.zenrelor.store.view.purchase.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.appsettings.SizeFormatter
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreOrderCheckBean
import com.zenrelor.store.databinding.StoreIncludePackageInfoBinding
import com.zenrelor.mogosdk.ext.dpToPx

class PurchasePackageHelper : PackageHelperBuilder , LifecycleObserver {

    private var context: Context? = null
    /**
     * Set by withName; only the exact value "/store/purchase/ivoice" changes how bind routes a
     * shelf detail.
     */
    private var path: String? = null
    private var binding: StoreIncludePackageInfoBinding? = null


    /**
     * Holds the last discount computed by bindIvoice; no other method writes it.
     */
    private var discountValue = 0.0

    /**
     * Binds a virtual-number product, and is the only bind path that reports a discount through
     * the callback.
     */
    private fun bindIvoice(
        shelves: ShelvesDetailBean,
        sku: ShelvesDetailBean.Sku?,
        virtualNumber: String?,
        discount: (Double) -> Unit
    ) {
        binding?.run {
            purchasePackageName.text = shelves.shelves_name
            // A missing SKU or type counts as 2, so only type 1 gets the call-and-SMS label and
            // every other value gets the SMS-only label.
            val index = sku?.virtual_number_type ?: 2
            val type = if (index == 1)
                R.string.store2_success_ivoice_type_call_sms.getString()
            else
                R.string.store2_success_ivoice_type_sms.getString()
            purchasePackageSubName.text = type
            purchasePackageSubName.visibility = View.VISIBLE
            GlideImageRequest.of(purchasePackageIcon)
                .forContext(context)
                .roundCorners(4F.dpToPx())
                .load(shelves.shelves_imgs)
                .execute()

            // virtualNumber!! throws when the number is null, which happens if bind reaches this
            // path with its default null.
            purchasePackageDesc.text = R.string.store2_success_ivoice_number.getString(virtualNumber!!)
            val duration = "${sku?.duration_month ?: 1}"
            purchasePackageContent.text = R.string.store2_ivoice_months.getString(duration)

            val price = sku?.sell_price ?: 0.0
            purchasePackageUsd.text = CurrencyManager.formatPrice(price)

            val orginPrice = sku?.underline_price ?: 0.0
            purchasePackageOrigin.text = CurrencyManager.formatPrice(orginPrice)
            // For example, underline 12.0 and sell 9.0 shows 12.0 and passes 3.0 to discount,
            // while underline 9.0 or 0.0 hides it and never calls discount.
            if (orginPrice == 0.0 || orginPrice <= price) {
                purchasePackageOrigin.visibility = View.GONE
            } else{
                discountValue = orginPrice - price
                discount(discountValue)
                purchasePackageOrigin.visibility = View.VISIBLE
            }

            // A null gift_ivoice counts as 0, which hides the tip.
            val callDes = sku?.gift_ivoice?:0
            if (callDes > 0) {
                purchasePackageTip.visibility = View.VISIBLE
                purchasePackageTip.text =
                    R.string.purchase_order_package_free_call.getString(callDes)
            } else {
                purchasePackageTip.visibility = View.GONE
            }
        }
    }

    /**
     * Binds a data package; unlike bindIvoice it never calls discount, and it always shows a count
     * of x1.
     */
    private fun bindPackage(
        packageShelves: StoreOrderCheckBean.PackageShelves,
        memberInfo: ShelvesDetailBean.MemberInfo?,
        discount: (Double) -> Unit
    ) {
        binding?.run {
            purchasePackageCount.text = "x1"
            GlideImageRequest.of(purchasePackageIcon)
                .forContext(context)
                .roundCorners(4F.dpToPx())
                .load(packageShelves.shelvesImgs)
                .execute()

            purchasePackageName.text = packageShelves.shelvesName
            // A null days value shows "1".
            val day = "${packageShelves.days?:"1"}"
            purchasePackageDesc.text = R.string.purchase_order_package_vail.getString(day)
            val capacity = SizeFormatter.format(packageShelves.capacity.toString())
            // Flow type "1" appends "/" and the day label to the formatted capacity, so "1GB"
            // becomes "1GB/" plus that label. Type "2" and any other value show the capacity
            // alone.
            val content = when (packageShelves.flowType) {
                "1" -> R.string.purchase_order_package_high_speed.getString("$capacity/${R.string.i_day.getString()}")
                "2" -> R.string.purchase_order_package_high_speed.getString(capacity)
                else -> R.string.purchase_order_package_high_speed.getString(capacity)
            }
            purchasePackageContent.text = content
            val price = packageShelves.sellPrice ?: 0.0
            purchasePackageUsd.text = CurrencyManager.formatPrice(price)

            val orginPrice = packageShelves.underlinePrice ?: 0.0
            purchasePackageOrigin.text = CurrencyManager.formatPrice(orginPrice)
            if (orginPrice == 0.0 || orginPrice <= price) {
                purchasePackageOrigin.visibility = View.GONE
            } else {
                purchasePackageOrigin.visibility = View.VISIBLE
            }

            // The tip shows only for members (isMember == 1) with a positive giftIvoice, prefixed
            // by the member level's short name.
            if (memberInfo?.isMember == 1){
                val giftIvoice = packageShelves.giftIvoice?:0
                if (giftIvoice > 0) {
                    purchasePackageTip.visibility = View.VISIBLE
                    purchasePackageTip.text =
                        memberInfo.member_level_short_name + " "+ R.string.purchase_order_package_free_call.getString(giftIvoice)
                } else {
                    purchasePackageTip.visibility = View.GONE
                }
            }else{
                purchasePackageTip.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on the owner's ON_DESTROY once withLifecycle has registered this helper, dropping the
     * view and context so later bind calls change nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        context = null
        binding = null
    }

    fun bind(
        data: Any?,
        sku: ShelvesDetailBean.Sku? = null,
        virtualNumber: String?=null,
        days:Int = 1,
        isCustomDaysPackage: Boolean=false,
        memberInfo: ShelvesDetailBean.MemberInfo? = null,
        discount: (Double) -> Unit
    ) {
        // Order matters: on the ivoice path a shelf detail always goes to bindIvoice, even with a
        // SKU. A shelf detail without a SKU on other paths, or any other data type, binds nothing.
        when {
            data is StoreOrderCheckBean.PackageShelves -> bindPackage(data, memberInfo, discount)
            data is ShelvesDetailBean && path == "/store/purchase/ivoice" -> bindIvoice(data, sku, virtualNumber, discount)
            data is ShelvesDetailBean && sku != null -> {
                var originPrice = sku.sell_price ?: 0.0
                var underlinePrice = sku.underline_price ?: 0.0
                //多天数套餐
                if (isCustomDaysPackage){
                    // For example, a sell price of 2.0 with days 7 becomes 14.0, and the underline
                    // price is scaled the same way.
                    originPrice *= days
                    underlinePrice *= days
                }
                // days comes from the argument, not the SKU, so bindPackage shows the requested
                // validity.
                val shelves = StoreOrderCheckBean.PackageShelves(
                    capacity = sku.capacity?.toString(),
                    days = days.toString(),
                    flowType = sku.flow_type?.toString(),
                    giftIvoice = sku.gift_ivoice,
                    goodsType = sku.goods_type?.toString(),
                    sellPrice = originPrice,
                    shelvesId = data.shelves_id,
                    shelvesImgs = data.shelves_imgs,
                    shelvesName = data.shelves_name,
                    skuId = sku.sku_id,
                    underlinePrice = underlinePrice
                )
                bindPackage(shelves, memberInfo, discount)
            }
        }
    }


    /**
     * Must run before bind, because every bind path does nothing while binding is null.
     */
    override fun withBinding(viewBinding: StoreIncludePackageInfoBinding): PackageHelperBuilder {
        this.binding = viewBinding
        this.context = viewBinding.root.context
        return this
    }

    /**
     * Registers this helper as an observer so onDestroy fires automatically.
     */
    override fun withLifecycle(lifecycleOwner: LifecycleOwner): PurchasePackageHelper {
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    override fun withName(name: String): PackageHelperBuilder {
        this.path = name
        return this
    }

    companion object Factory {
        fun create() :PackageHelperBuilder = PurchasePackageHelper()
    }
}
