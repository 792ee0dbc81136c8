/*
 * Shows a bottom sheet where the user picks a SKU variant and a quantity for an iGO shelf item,
 * then opens the purchase screen with that choice. The arguments written by newInstance are read
 * back in initData, which fills the property list adapter and then preselects the passed SKU.
 * Every selection reported by the adapter stores the SKU and calls onItemSelectChange, which
 * refreshes the image, price and spec text and attaches the button and quantity handlers.
 * updateButtonStates works out each button's enabled state and label from the stock and the
 * quantity text, and runs again on every quantity edit.
 */
package com.zenrelor.store.view.storenew.dialog

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.widget.dialog.BaseAdjustableBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.SKuPropertySelectAdapter
import com.zenrelor.store.bean.StoreIGoDetailBean
import app.currency.CurrencyManager
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.store_new_dialog_igo_detail_confirm.*
import com.zenrelor.common.ext.tcClick
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class IgoConfirmSkuDialogFragment : BaseAdjustableBottomSheetFragment() {

    private var skuAdapter: SKuPropertySelectAdapter? = null
    private val handler = Handler()
    // Falls back to 0 when no detail bean was passed. It is forwarded to the purchase route as
    // "data3".
    var shelvesId = 0
        private set
    // Receives the adapter's selected property map. It is invoked only for selections after the
    // first one, because isInitialSelection skips the preselection.
    var selectCallback: ((propties:HashMap<String,String>)->Unit)? = null
    private var selectedSku: StoreIGoDetailBean.Sku? = null
    var shelvesName: String = ""
        private set
    var category2:String? = ""
        private set
    var itemListName:String? = ""
        private set
    override fun getLayoutId() = R.layout.store_new_dialog_igo_detail_confirm

    override fun initContentView() {
        // All four values come from the bundle built in newInstance, under the same ARG_ keys.
        val shelvesBean = arguments?.getParcelable<StoreIGoDetailBean>(ARG_IGO_DATA)
        category2 = arguments?.getString(ARG_CATEGORY2)
        itemListName = arguments?.getString(ARG_ITEM_LIST_NAME)
        shelvesName = shelvesBean?.shelvesName ?:""
        shelvesId = shelvesBean?.shelvesId ?: 0
        val property = shelvesBean?.skuSpecs
        val skuList = shelvesBean?.skuList
        val selectSku = arguments?.getParcelable<StoreIGoDetailBean.Sku>(ARG_SEL_ITEM)
        _rcv_properties.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        skuAdapter = SKuPropertySelectAdapter(true)
        skuAdapter?.setNewData(property?.filterNotNull()?.toMutableList())
        skuAdapter?.setSkuList(skuList?.filterNotNull())
        skuAdapter?.setOnSkuSelectListener(object : SKuPropertySelectAdapter.OnSkuSelectListener{
            override fun onSkuSelected(sku: StoreIGoDetailBean.Sku?) {
                this@IgoConfirmSkuDialogFragment.selectedSku = sku
                // The first callback comes from the posted preselection, so it updates the view
                // without notifying selectCallback. Every later selection does notify it.
                if(!isInitialSelection){
                    selectCallback?.invoke(skuAdapter!!.selectedSpecs as HashMap<String, String>)
                }
                isInitialSelection =false
                onItemSelectChange()
            }
        })
        _rcv_properties.adapter = skuAdapter
        // Preselect the passed sku once the list has been attached
        handler.post {
            // Posting defers the call until after the adapter has been attached above, so the
            // selection is applied to a bound list.
            skuAdapter?.selectSku(selectSku!!)
        }

    }

    private fun onItemSelectChange(){
        // Uses the first image of the selected SKU. If there is no SKU or the image list is empty,
        // the placeholder mipmap is shown instead.
        if(!this@IgoConfirmSkuDialogFragment.selectedSku?.images.isNullOrEmpty()){
            GlideImageRequest.of(_iv_sku_image)
                .forContext(requireActivity())
                .roundCorners(R.dimen.dp_10.getDimension().toInt())
                .load(selectedSku?.images?.get(0))
                .execute()
        }else{
            GlideImageRequest.of(_iv_sku_image)
                .forContext(requireActivity())
                .roundCorners(R.dimen.dp_10.getDimension().toInt())
                .load(R.mipmap.bg_igo_pkg_placeholder)
                .execute()
        }
        // A missing SKU or price is formatted as 0.0.
        _tv_sell_price.text = CurrencyManager.formatPrice(selectedSku?.sellPrice ?: 0.0)
        val builder = StringBuilder()
        // Joins specs with commas and no trailing separator. For example, ["Red", "L"] gives
        // "Red,L".
        this@IgoConfirmSkuDialogFragment.selectedSku?.specs?.forEachIndexed { index, s ->
            builder.append(s)
            if (index != this@IgoConfirmSkuDialogFragment.selectedSku!!.specs!!.lastIndex) {
                builder.append(",")
            }
        }
        _tv_sel_property.text =builder.toString()
        // The click handlers below read selectedSku and the quantity text when clicked, not when
        // this method runs.
        _btn_confirm.clickWithTrigger {
            tcClick("商品详情页_iGO_规格数量选择_确认_点击")
            // The quantity is parsed from the displayed text each time, so it reflects the minus,
            // plus and typed edits.
            val quantity = _tv_quantity_val.text.toString().toInt()
            trackEvent("iGO商品__规格选择_确认")
            val variant = StringBuilder()
            // Concatenates the non-null specs with no separator. For example, ["Red", "L"] gives
            // "RedL", unlike the comma-joined display text.
            this@IgoConfirmSkuDialogFragment.selectedSku?.specs?.forEach {
                if (it != null) {
                    variant.append(it)
                }
            }
            // The positional keys carry the quantity ("data"), shelf name ("data1"), selected SKU
            // ("data2") and shelf id ("data3") to the purchase screen.
            navigateToFragmentWithActivity("/store/display", "/store/purchase/igo"){
                withBoolean("showTitle", false)
                withInt("data", quantity)
                withString("data1", this@IgoConfirmSkuDialogFragment.shelvesName)
                withParcelable("data2", this@IgoConfirmSkuDialogFragment.selectedSku)
                withInt("data3", this@IgoConfirmSkuDialogFragment.shelvesId)
                withString("item_variant", variant.toString())
                withString("category2", this@IgoConfirmSkuDialogFragment.category2)
                withString("item_list_name", this@IgoConfirmSkuDialogFragment.itemListName)
            }
        }
        // Runs once for the new SKU. Afterwards the text watcher re-evaluates the buttons whenever
        // the quantity text changes, which includes the text set by the minus and plus buttons.
        updateButtonStates(selectedSku)
        _btn_minus.click {
            _tv_quantity_val.text = (_tv_quantity_val.text.toString().toInt() - 1).toString()
        }
        _btn_plus.click {
            _tv_quantity_val.text = (_tv_quantity_val.text.toString().toInt() + 1).toString()
        }
        _tv_quantity_val.addTextChangedListener (object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonStates(selectedSku)
            }

        })

    }
    private fun updateButtonStates(sku: StoreIGoDetailBean.Sku?) {
        // With no SKU selected, only the confirm button is disabled and the quantity buttons keep
        // their previous state.
        if (sku == null) {
            _btn_confirm.apply {
                isEnabled = false
                isClickable = false
            }
            return
        }
        // A null stock counts as 0.
        val stock = sku.stock ?: 0
        val purchaseQuantity = _tv_quantity_val.text.toString().toInt()//购买量
        // Update minus button state
        _btn_minus.apply {
            // Quantity 1 disables minus. A quantity above stock keeps minus enabled only while
            // stock is at least 1; for example, stock 3 with quantity 5 lets the user step down,
            // but stock 0 does not. Any other quantity enables it.
            when {
                purchaseQuantity == 1 -> {
                    isEnabled = false
                    isClickable = false
                }
                purchaseQuantity > stock -> {
                    if (stock >= 1) {
                        isEnabled = true
                        isClickable = true
                    } else {
                        isEnabled = false
                        isClickable = false
                    }
                }

                else -> {
                    isEnabled = true
                    isClickable = true
                }
            }
        }
        // Update plus button state
        _btn_plus.apply {
            // Plus is enabled only while the quantity is below stock. For example, stock 5 with
            // quantity 5 disables it.
            if (purchaseQuantity >= stock) {
                isEnabled = false
            } else {
                isEnabled = true
            }
            isEnabled = !(purchaseQuantity >= stock)
        }
        // Update confirm button state based on sku selection and stock
        val selected = skuAdapter?.unselectedSpecNames
        _btn_confirm.apply {
            if (!selected.isNullOrEmpty()) {
                text = R.string.store2_igo_button_confirm.getString()
                isEnabled = false
                isClickable = false
            } else if (purchaseQuantity > stock) {
                if (stock >= 1) {
                    text = R.string.store2_igo_button_exceed.getString()
                    isEnabled = false
                    isClickable = false
                } else {
                    text = R.string.store2_igo_button_soldout.getString()
                    isEnabled = false
                    isClickable = false
                }
            } else {
                // Reached only when the quantity is within stock, which is the one state where
                // confirm is enabled.
                text = R.string.store2_igo_button_confirm.getString()
                isEnabled = true
                isClickable = true
            }
        }
    }


    override val bottomSheetLayout: ConstraintLayout get() {
        return _cly_container
    }
    // Cleared by the first onSkuSelected call and never set again.
    private var isInitialSelection = true
    override val contentHeight: Int get() {
        // Reports the sheet height as the content height, plus the scroll view's bottom padding
        // and its top offset within its parent.
        return _ll_content.height + _nsv_content.paddingBottom +_nsv_content.top
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val ARG_IGO_DATA = "IGO_DATA"
        val ARG_SEL_ITEM = "SEL_ITEM"
        val ARG_CATEGORY2 = "category2"
        val ARG_ITEM_LIST_NAME = "item_list_name"

        /**
         * selectedItem is non-null here because initData later dereferences the stored SKU when it
         * posts the preselection.
         */
        fun newInstance(
            data: StoreIGoDetailBean?,
            selectedItem: StoreIGoDetailBean.Sku,
            category2: String?,
            listNameFrom:String?,
        ): IgoConfirmSkuDialogFragment {
            val bundle = Bundle().apply {
                putParcelable(ARG_IGO_DATA, data)
                putParcelable(ARG_SEL_ITEM, selectedItem)
                putString(ARG_CATEGORY2,category2)
                putString(ARG_ITEM_LIST_NAME,listNameFrom)
            }
            return IgoConfirmSkuDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
