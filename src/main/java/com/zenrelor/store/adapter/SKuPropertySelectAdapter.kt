/*
 * Drives a SKU picker in which each spec row gets a set of PropertyView chips, built once in
 * setNewData and handed to the row's FlowLayout in convert. Tapping a chip writes to or clears
 * specMap and then calls refreshPropertyViews, which recomputes every chip's status against
 * skuList and reports the cheapest SKU that contains all selected values. setNewData and
 * setSkuList must both run before selectSku, which throws if either is empty. specMap is the one
 * shared selection state: it is read through selectedSpecs and specsMap and can be replaced
 * through setSelectedSpecs.
 */
package com.zenrelor.store.adapter

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.AppHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreIGoDetailBean.Sku
import com.zenrelor.store.bean.StoreIGoDetailBean.SkuSpec
import com.zenrelor.store.view.widget.FlowLayout
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension

class SKuPropertySelectAdapter(//属性标题是否加粗
    private var titleBold: Boolean = false
) : BaseQuickAdapter<SkuSpec, BaseViewHolder>(R.layout.store_new_layout_igo_property) {

    private var listener: OnSkuSelectListener? = null
    private var currentSku: Sku? = null
    //当前选中的属性，key,value
    private var specMap = hashMapOf<String?, String?>()
    //这里重新定义一个Map<String, List<PropertyView>>，用来统一管理属性
    //key是属性的specKey
    //PropertyView就是Item
    private val propertyViews = HashMap<String?, List<PropertyView>>()

    /**
     * Kept sorted by ascending stock by setSkuList, and refreshPropertyViews relies on that order.
     */
    private val skuList = mutableListOf<Sku>()

    /**
     * Scratch list rebuilt on every refresh from the non-null values in specMap.
     */
    private val selectedValues = mutableListOf<String>()

    //当前已选中属性
    val selectedSpecs: HashMap<String?, String?>
        get() = specMap

    /**
     * Returns the same map instance as selectedSpecs.
     */
    val specsMap: HashMap<String?, String?>
        get() = specMap

    val selectedSku: Sku?
        get() = currentSku

    /**
     * The chips are created here rather than in convert, so each row's views and their statuses
     * survive rebinding.
     */
    override fun setNewData(data: MutableList<SkuSpec>?) {
        super.setNewData(data)
        if (data.isNullOrEmpty()) {
            return
        }
        data.forEach { data ->
            val nodeViews: MutableList<PropertyView> = mutableListOf()
            // A null value becomes an empty-string chip.
            data?.specValArr?.forEach { value ->
                val propView =
                    PropertyView(AppHolder.context, propertyValue = value ?: "")
                propView.tvContainter?.clickWithTrigger {
                    // The chip acts as a toggle. An unselected chip becomes its row's value,
                    // replacing any other chip in that row, while a selected chip clears the row
                    // to null.
                    if (!propView.isStatusSelected()) {
                        specMap[data?.specKey ?: ""] = propView.value
                    } else {//被选中的，执行取消选中
                        propView.deselect()
                        specMap[data?.specKey ?: ""] = null
                    }

                    refreshPropertyViews()
                }

                nodeViews.add(propView)
            }

            // A null specKey falls back to "", and convert uses the same fallback, so the lookup
            // still matches.
            propertyViews[data?.specKey ?: ""] = nodeViews
        }
    }


    /**
     * A null list is ignored and the previous list is kept. compareValues puts null stock before
     * any number.
     */
    fun setSkuList(skuList: List<Sku>?) {
        skuList ?: return
        this.skuList.clear()
        this.skuList.addAll(skuList)
        if (this.skuList.size > 1) {
            this.skuList.sortWith { sku, sku1 ->
                compareValues(sku.stock, sku1.stock)
            }
        }
    }

    /**
     * 选择一个Sku
     * */
    fun selectSku(sku: Sku) {
        if (skuList.isEmpty() || data.isNullOrEmpty()) {
            throw RuntimeException("Sku列表为空 或data为空，请先设置setNewData() 和setSkuList()")
        }
        val specs = sku.specs
        // The labelled return@specLoop acts as a continue: it skips to the next row once a value
        // is found. Values are tried in the row's own order, so the first row value that appears
        // in sku.specs wins.
        data.forEach specLoop@{ data ->

            data?.specValArr?.forEach { value ->
                specs?.forEach {
                    if (it == value) {
                        specMap[data?.specKey ?: ""] = value
                        //每个属性只取第一个匹配的值
                        return@specLoop
                    }
                }
            }
        }

        refreshPropertyViews()
    }

    /**
     * 选择一个skuId对应的Sku
     * @param skuId SkuId
     * */
    fun selectSkuById(skuId: String?) {
        // Ids are compared through toString(), so a numeric skuId 42 matches the string "42".
        if (skuList.isEmpty() || skuId.isNullOrEmpty()) {
            return
        }
        val sku = skuList.find { it.skuId.toString() == skuId } ?: return
        selectSku(sku)
    }

    fun setSelectedSpecs(selectSpecs: HashMap<String?, String?>, refresh: Boolean) {
        // The caller's map is stored by reference, so later chip taps modify that same map.
        specMap = selectSpecs

        if (refresh) {
            refreshPropertyViews()
        }
    }

    /**
     * 获取还未选中的属性
     */
    val unselectedSpecNames: List<String>?
        get() {
            // Only keys whose value is null count here, meaning rows cleared by a second tap or
            // passed in as null. Rows never touched have no key and are not listed.
            val data = mutableListOf<String?>()
            specMap.forEach {
                if (it.value == null) {
                    data.add(it.key)
                }
            }
            // Returns null, not an empty list, when nothing is pending.
            if (data.isEmpty()) {
                return null
            }

            val result = mutableListOf<String>()
            data.forEach {
                // Each pending key is matched to the first row with the same specKey. Keys with no
                // row or no specName are dropped.
                for (spec in mData) {
                    val name = spec?.specName
                    if (it == spec?.specKey && name != null) {
                        result.add(name)
                        break
                    }
                }
            }

            return result
        }

    /**
     * SKU选择器数据变化的时候调用，也就是用户每次选中或者取消选中某个SKU属性，就执行该方法
     * 该方法必须执行，比如点击item不调用，会导致item无法取消选中
     */
    fun refreshPropertyViews() {
        selectedValues.clear()
        specMap.forEach {
            // Values stored under the "" fallback key are not counted as selections.
            if (it.key != "" && it.value != null) {
                selectedValues.add(it.value!!)
            }
        }

        // Compared against the entries present in specMap, not the number of rows. For example,
        // with two rows and only Color tapped, specMap holds one value under one key, so this is
        // true.
        val allPropSelected = selectedValues.size == specMap.size

        //遍历所有的属性节点
        //遍历所有Property.
        for ((key, value) in propertyViews) {
            val selectedValue = specMap[key]
            val selectedValuesExceptSelf: List<String>
            if (!selectedValue.isNullOrEmpty()) {
                //除它自己之外的已选中属性
                selectedValuesExceptSelf =
                    selectedValues.filter { it != selectedValue }.toMutableList()
            } else {
                // A row with a selection tests its chips without its own value. For example, with
                // Color=Red and Size=M selected, the Color chip Blue is checked against [M, Blue],
                // so a chip can be switched to within the same row.
                selectedValuesExceptSelf = selectedValues
            }
            //它同级下是否至少与一个SKU匹配，如果是则可选，否则不可选
            for (item in value) {
                //初始化时，看它是否在每个SKU的属性集合内，如果在，则标记为选中，否则标记为不可选
                //遍历所有的SKU的属性集合
                item.setPropertyStatus(
                    ItemTypes.disabled()
                )
                // Every chip starts as disabled and is raised by any SKU whose specs include the
                // other selections plus the chip's value. For a non-selected chip, later matches
                // overwrite earlier ones, so with ascending stock the highest-stock match decides
                // between unavailable and normal. Once a chip reaches the in-stock selected status,
                // the remaining SKUs are skipped, so any in-stock match decides it.
                skuList.forEach {
                    if (item.status == ItemTypes.selected()) {
                        return@forEach
                    }

                    val skuSpecs = it.specs ?: return@forEach
                    if (skuSpecs.containsAll(
                            selectedValuesExceptSelf + item.value
                        )
                    ) {
                        if (item.value == selectedValue) {
                            if ((it.stock?:0) <= 0) {
                                item.setPropertyStatus(
                                    ItemTypes.selectedUnavailable()
                                )
                            } else {
                                item.setPropertyStatus(
                                    ItemTypes.selected()
                                )
                            }

                        } else {
                            if ((it.stock?:0) <= 0) {
                                item.setPropertyStatus(
                                    ItemTypes.unavailable()
                                )
                            } else {
                                item.setPropertyStatus(
                                    ItemTypes.normal()
                                )
                            }

                        }

                    }
                }


                //根据是否所有属性都已选中刷新样式
                item.updateStyle(allPropSelected)
            }
        }
        // With nothing selected, every SKU is a candidate. Candidates are sorted by ascending
        // sellPrice, with null treated as 0.0.
        val skuResults = if (selectedValues.isEmpty()) {
            skuList
        } else {
            skuList.filter {
                it.specs?.containsAll(selectedValues) == true
            }
        }.sortedWith { sku, sku2 ->
            (sku.sellPrice ?: 0.0).compareTo(sku2.sellPrice ?: 0.0)
        }
        // At least one SKU must contain every selected value, otherwise indexing an empty list
        // throws.
        val bestSku = skuResults[0]
        currentSku = bestSku
        listener?.onSkuSelected(bestSku)

    }

    override fun convert(helper: BaseViewHolder, item: SkuSpec?) {
        helper.getView<TextView>(R.id._tv_option1).apply {
            this.text = item?.specName ?: ""
            // The flags are replaced rather than combined, so bold text drops the anti-alias flag.
            this.paintFlags=if (titleBold) Paint.FAKE_BOLD_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG
        }

        // The row's prebuilt chips are passed along with their values and the dp_8 dimension as an
        // int.
        helper.getView<FlowLayout>(R.id._fly_option1)
            .setViewList(
                propertyViews[item?.specKey ?: ""],
                propertyViews[item?.specKey ?: ""]?.map { it.value },
                R.dimen.dp_8.getDimension().toInt()
            )
    }

    fun setOnSkuSelectListener(listener: OnSkuSelectListener?) {
        this.listener = listener
    }

    interface OnSkuSelectListener {
        fun onSkuSelected(sku: Sku?)
    }

    /**
     * 属性项View
     * 被选中时为主题色，未被选中时灰色，不能选中的灰色带删除线
     */
    inner class PropertyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        var propertyValue: String = ""
    ) : FrameLayout(context, attrs, defStyle) {
        var adapter: SKuPropertySelectAdapter? = null
        var tvProperty: TextView? = null
        var tvContainter: CardView? = null

        //描信息
        val value: String
            get() = propertyValue

        //当前属性描信息是否可选中，与上一节点对应属性无关
        var status = ItemTypes.normal()

        /**
         * The child layout is inflated into this FrameLayout itself, and dp_4 is added as top
         * padding.
         */
        init {
            LayoutInflater.from(context)
                .inflate(R.layout.store_new_layout_igo_property_child, this)
            tvContainter = findViewById<CardView>(R.id._cardview)
            tvProperty = findViewById<TextView>(R.id._tv_tag)?.apply {
                this.text = propertyValue
            }
            setPadding(0, R.dimen.dp_4.getDimension().toInt(), 0, 0)
        }

        //取消选中该属性，将其状态置为可选状态
        fun deselect() {
            // A selected chip falls back to its matching unselected status, selected to normal and
            // selectedUnavailable to unavailable. The style is then redrawn as if not every row
            // were chosen. refreshPropertyViews afterwards recomputes the status from specMap.
            if (status == ItemTypes.selected()) {
                setPropertyStatus(
                    ItemTypes.normal()
                )
            } else if (status == ItemTypes.selectedUnavailable()) {
                setPropertyStatus(
                    ItemTypes.unavailable()
                )
            }

            updateStyle(false)
        }
        /**
         * 修改UI，颜色，选中状态等
         * @param isAllPropSel Boolean是否所有属性都选择完毕 true：全选择完成，false：未全部选择完成
         */
        fun updateStyle(isAllPropSel: Boolean) {
            // Only disabled turns off clicking and strikes the text through. Every other status
            // keeps the card clickable and sets isSelected to true, and the statuses differ only
            // in text and card colours.
            when (status) {
                ItemTypes.disabled() -> {
                    tvContainter?.isEnabled = false
                    tvContainter?.isClickable = false
                    tvContainter?.isSelected = false
                    tvProperty?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvProperty?.setTextColor(R.color.grey_8791AA.getColor())
                    tvContainter?.setCardBackgroundColor(R.color.grey_66F5F5F5.getColor())
                }
                ItemTypes.selectedUnavailable() -> {
                    tvContainter?.isEnabled = true
                    tvContainter?.isClickable = true
                    tvContainter?.isSelected = true
                    // Only selectedUnavailable depends on this flag: it switches the text to the
                    // muted grey once all rows count as chosen.
                    if (isAllPropSel) {//选中后所有属性规格全部选中完成
                        tvProperty?.paintFlags = Paint.ANTI_ALIAS_FLAG
                        tvProperty?.setTextColor(R.color.grey_C8D2E6.getColor())
                        tvContainter?.setCardBackgroundColor(
                            R.color.grey_F0F6FF.getColor()
                        )
                    } else {
                        tvProperty?.paintFlags = Paint.ANTI_ALIAS_FLAG
                        tvProperty?.setTextColor(R.color.theme_color.getColor())
                        tvContainter?.setCardBackgroundColor(
                            R.color.grey_F0F6FF.getColor()
                        )
                    }
                }
                ItemTypes.unavailable() -> {
                    tvContainter?.isEnabled = true
                    tvContainter?.isClickable = true
                    tvContainter?.isSelected = true
                    tvProperty?.paintFlags = Paint.ANTI_ALIAS_FLAG
                    tvProperty?.setTextColor(R.color.grey_C8D2E6.getColor())
                    tvContainter?.setCardBackgroundColor(
                        R.color.grey_66F5F5F5.getColor()
                    )

                }
                ItemTypes.selected() -> {
                    tvContainter?.isEnabled = true
                    tvContainter?.isClickable = true
                    tvContainter?.isSelected = true
                    tvProperty?.paintFlags = Paint.ANTI_ALIAS_FLAG
                    tvProperty?.setTextColor(R.color.theme_color.getColor())
                    tvContainter?.setCardBackgroundColor(
                        R.color.grey_F0F6FF.getColor()
                    )
                }
                else -> {
                    tvContainter?.isEnabled = true
                    tvContainter?.isClickable = true
                    tvContainter?.isSelected = true
                    tvProperty?.paintFlags = Paint.ANTI_ALIAS_FLAG
                    tvProperty?.setTextColor(R.color.grey_8791AA.getColor())
                    tvContainter?.setCardBackgroundColor(
                        R.color.grey_f5f5f5.getColor()
                    )
                }
            }
        }

        /**
         * Only stores the status. updateStyle must be called afterwards for the view to change.
         */
        fun setPropertyStatus(PropertyStatus: Int) {
            this.status = PropertyStatus
        }

        /**
         * 当前属性是否被选中的状态，被选中时，用来从最优SKU集合中过滤与之匹配的SKU
         * @return Boolean true:该属性被选中 false:该属性未被选中
         */
        fun isStatusSelected(): Boolean {
            // Used as the toggle test in the click handler.
            return status ==
                    ItemTypes.selected()||status ==
                    ItemTypes.selectedUnavailable()
        }


    }
}
