/*
 * MoGoS1 (MiFi) package detail, opened by goods group. It loads the group's detail through
 * Mogos1DetailViewModel and shows one tab per non-empty package kind (day volume 241, optional
 * days 242, big volume 243); each tab shows its own list, while offer packages (244) stay listed
 * below. One package is selected at a time across all lists; its price (times days for the
 * optional kind), its struck-through mark price and its notes are shown, and the submit button
 * opens the purchase sheet for it. A logged-in user can collect or un-collect the group. The
 * route extras goodsGroup, goodsId and fromFavorite are set by Mogos1DetailActivity$$ARouter$$Autowired.
 */
package com.zenrelor.store.view.mogos1.detail

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos1DailySettlementPackageListAdapter
import com.zenrelor.store.adapter.Mogos1DiscountPackageListAdapter
import com.zenrelor.store.adapter.Mogos1OptionalSelPackageListAdapter
import com.zenrelor.store.adapter.Mogos1SuperDataPackageListAdapter
import com.zenrelor.store.bean.Mogos1PackageDetailApiResponseBean
import com.zenrelor.store.bean.Mogos1PackageDetailBean
import com.zenrelor.store.bean.PackageDetailTabEntity
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.databinding.StoreActivityMogos1DetailBinding
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import app.currency.CurrencyManager
import glide.GlideImageRequest
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import kotlin.math.roundToInt

@Route(path = "/store/mogos1/detail")
class Mogos1DetailActivity : BaseViewBindingActivity<Mogos1DetailViewModel, StoreActivityMogos1DetailBinding>() {

    /**
     * If this is below 1, including the default 0 when the extra is absent, initViewAndEvent
     * closes the screen before any request.
     */
    @Autowired(name = "goodsGroup")
    @JvmField
    var goodsGroup: Int = 0

    /** Package to preselect; 0 selects the first package of the default tab. */
    @Autowired(name = "goodsId")
    @JvmField
    var goodsId: Int = 0

    @Autowired(name = "fromFavorite")
    @JvmField
    var fromFavorite: Boolean = false

    /** One entry per shown tab, in tab order; TabIndicatorListener reads the icons from it. */
    val tabEntities = ArrayList<PackageDetailTabEntity>()

    /**
     * Keeps the MagicIndicator's highlighted title in step with the tab selection. It is attached
     * in initTabs and told of each switch in selectTab.
     */
    private val tabHelper = FragmentContainerHelper()
    /**
     * -1 means no tab is selected. bindDetail resets it so that selectTab still runs for the start
     * tab when a reload lands on the same index.
     */
    private var currentTabIndex = -1
    /**
     * The one package that submit buys. It stays null until the first selectPackage, and submit
     * returns early while it is null.
     */
    private var selectedPackage: Mogos1PackageDetailBean? = null

    /**
     * All four adapters are rebuilt on every successful detail load. selectPackage clears every
     * one of them before marking a single row.
     */
    private var dailyAdapter: Mogos1DailySettlementPackageListAdapter? = null
    private var optionalAdapter: Mogos1OptionalSelPackageListAdapter? = null
    private var superDataAdapter: Mogos1SuperDataPackageListAdapter? = null
    private var discountAdapter: Mogos1DiscountPackageListAdapter? = null

    override fun initViewAndEvent() {
        if (goodsGroup < 1) {
            finish()
            return
        }
        trackEvent("商城_套餐详情页_访问", InitViewAndEventAction)
        // The strike-through is set once on the paint; updatePrice later changes only the text and
        // visibility of this view.
        binding.TvOriginalPrice.paintFlags = binding.TvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.TvPurchaseNotes.setHtmlStyle()
        binding.TvOfferDescription.setHtmlStyle()
        binding.IvBarBack.clickWithTrigger { finish() }
        binding.IbtnCollect.clickWithTrigger { toggleCollect() }
        binding.IvBarCollect.clickWithTrigger { toggleCollect() }
        // Reloading from the error state repeats the same group request.
        binding.LoadingView.setOnReloadListener { viewModel.getMogos1PackageDetails(goodsGroup) }
        binding.TvSubmit.clickWithTrigger { submit() }

        // LOADING shows the loading view. SUCCESS binds any non-null data, then hides the loading
        // view. ERROR toasts the message and shows the error state. Any other status, including
        // null, is ignored.
        viewModel.detail.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.LoadingView.showLoading()
                Status.SUCCESS -> {
                    val bean = resource.data
                    if (bean != null) bindDetail(bean)
                    binding.LoadingView.hideWithAnimation()
                }
                Status.ERROR -> {
                    showToast(resource.message)
                    binding.LoadingView.showError()
                }
                else -> {}
            }
        }
        viewModel.getMogos1PackageDetails(goodsGroup)
    }

    private fun bindDetail(bean: Mogos1PackageDetailApiResponseBean) {
        // The tutorial row and the collect icon follow integer flags, where only 1 counts as true.
        binding.RlUseTutorial.visibility = if (bean.is_tutorial == 1) View.VISIBLE else View.GONE
        updateCollectIcon(bean.is_collection == 1)
        val lists = bean.goods_list
        // Clicks select from adapter.data, so selectPackage later finds the same instance with
        // indexOf in that adapter.
        dailyAdapter = Mogos1DailySettlementPackageListAdapter(lists.day_volume).also { adapter ->
            setupList(binding.RvDailySettlementPackage, adapter)
            adapter.setOnItemClickListener { _, _, position -> selectPackage(adapter.data[position]) }
        }
        optionalAdapter = Mogos1OptionalSelPackageListAdapter(lists.optional_day).also { adapter ->
            setupList(binding.RvOptionalSelPackage, adapter)
            // Plus and minus change the days held by that row, and the row is then reselected so
            // that updatePrice multiplies by the new count.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_select_num_add -> adapter.increaseDays(position)
                    R.id.tv_select_num_sub -> adapter.decreaseDays(position)
                }
                selectPackage(adapter.data[position])
            }
        }
        // big_volume is copied into a mutable list before reaching the adapter; a null list stays
        // null.
        superDataAdapter = Mogos1SuperDataPackageListAdapter(lists.big_volume?.toMutableList()).also { adapter ->
            setupList(binding.RvSuperDataPackage, adapter)
            adapter.setOnItemClickListener { _, _, position -> selectPackage(adapter.data[position]) }
        }
        discountAdapter = Mogos1DiscountPackageListAdapter(lists.offer_goods).also { adapter ->
            setupList(binding.RvDiscountPackage, adapter)
            adapter.setOnItemClickListener { _, _, position -> selectPackage(adapter.data[position]) }
        }
        // Offer packages have no tab. Their title and list show whenever offer_goods is non-empty,
        // whichever tab is active.
        val hasDiscount = !lists.offer_goods.isNullOrEmpty()
        binding.TvDiscountTitle.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        binding.RvDiscountPackage.visibility = if (hasDiscount) View.VISIBLE else View.GONE

        // Tabs are added only for non-empty kinds, in the fixed order daily, optional, big volume.
        // For example, with no optional packages, daily is tab 0 and big volume is tab 1.
        tabEntities.clear()
        if (!lists.day_volume.isNullOrEmpty()) tabEntities.add(
            PackageDetailTabEntity(R.string.store_packdetail_type_day.getString(), R.mipmap.ic_daily_settlement, R.mipmap.ic_daily_settlement_nor, Mogos1PackageDetailBean.TYPE_DAILY)
        )
        if (!lists.optional_day.isNullOrEmpty()) tabEntities.add(
            PackageDetailTabEntity(R.string.store_packdetail_type_customize.getString(), R.mipmap.ic_optional_sel, R.mipmap.ic_optional_sel_nor, Mogos1PackageDetailBean.TYPE_OPTIONAL_SEL)
        )
        if (!lists.big_volume.isNullOrEmpty()) tabEntities.add(
            PackageDetailTabEntity(R.string.store_packdetail_type_gb.getString(), R.mipmap.ic_super_data, R.mipmap.ic_super_data_nor, Mogos1PackageDetailBean.TYPE_SUPER_DATA)
        )
        // Built only after tabEntities is filled, because the navigator's count and titles read
        // that list.
        initTabs()
        // The tab holding the routed goodsId comes first; otherwise the first tab.
        val wanted = listOf(lists.day_volume, lists.optional_day, lists.big_volume)
            .indexOfFirst { list -> list?.any { it.goods_id == goodsId } == true }
        // The list index maps to a package type. For example, a goodsId found in optional_day
        // gives 1, which maps to 242. No match gives -1; no tab has type -1, so the start tab
        // falls back to 0.
        val wantedType = when (wanted) { 0 -> 241; 1 -> 242; 2 -> 243; else -> -1 }
        val startTab = tabEntities.indexOfFirst { it.type == wantedType }.takeIf { it >= 0 } ?: 0
        currentTabIndex = -1
        // With no tab at all, the first offer package is selected instead. With no offers either,
        // nothing is selected and submit does nothing.
        if (tabEntities.isNotEmpty()) {
            selectTab(startTab)
        } else {
            lists.offer_goods?.firstOrNull()?.let { selectPackage(it) }
        }
    }

    private fun setupList(list: androidx.recyclerview.widget.RecyclerView, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so the lists do not scroll on their own inside their
        // container.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
    }

    private fun initTabs() {
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the bar.
        navigator.setAdjustMode(true)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Reads tabEntities live, so the count always matches the tabs added by the latest
            // bindDetail.
            override fun getCount(): Int = tabEntities.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val content = LayoutInflater.from(context).inflate(R.layout.store_item_tab_mogos_detail, titleView, false)
                val textView = content.findViewById<SuperTextView>(R.id.stv_tab)
                textView.text = tabEntities[index].title
                titleView.setContentView(content)
                titleView.setOnPagerTitleChangeListener(TabIndicatorListener(textView, this@Mogos1DetailActivity))
                // Each title keeps the index it was created with for its click handler.
                titleView.clickWithTrigger(block = TitleClickListener(this@Mogos1DetailActivity, index))
                return titleView
            }

            // No indicator is drawn; the selected look comes only from the title change listener
            // set above.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.TabLayout.navigator = navigator
        tabHelper.attachMagicIndicator(binding.TabLayout)
    }

    /** Shows the list of the tab's package kind and selects its routed or first package. */
    fun selectTab(index: Int) {
        // Tapping the current tab again, or passing an index out of range, does nothing, so the
        // chosen package is not reset.
        if (index == currentTabIndex || index !in tabEntities.indices) return
        currentTabIndex = index
        // Moves the indicator highlight to the tab before the lists below change.
        tabHelper.handlePageSelected(index)
        val type = tabEntities[index].type
        binding.LlDailySettlementPackage.visibility = if (type == 241) View.VISIBLE else View.GONE
        binding.LlOptionalSelPackage.visibility = if (type == 242) View.VISIBLE else View.GONE
        binding.RlSuperDataPackage.visibility = if (type == 243) View.VISIBLE else View.GONE
        // Any type other than 241 or 242 uses the big-volume list. A null adapter gives an empty
        // list, which selects nothing.
        val list: List<Mogos1PackageDetailBean> = when (type) {
            241 -> dailyAdapter?.data
            242 -> optionalAdapter?.data
            else -> superDataAdapter?.data
        } ?: emptyList()
        (list.firstOrNull { it.goods_id == goodsId } ?: list.firstOrNull())?.let { selectPackage(it) }
    }

    /** Moves the single selection to the package and refreshes the price and the notes. */
    private fun selectPackage(item: Mogos1PackageDetailBean) {
        // Every adapter is cleared first because only one package may be selected across all
        // lists. For example, moving from a daily row to an offer row unmarks the daily one.
        dailyAdapter?.clearSelection()
        optionalAdapter?.deselect()
        superDataAdapter?.deselect()
        discountAdapter?.clearSelection()
        // packageType picks the adapter to mark. A type outside 241 to 244 leaves every list
        // unmarked, but the item still becomes selectedPackage.
        when (item.packageType) {
            241 -> dailyAdapter?.let { it.select(it.data.indexOf(item)) }
            242 -> optionalAdapter?.let { it.select(it.data.indexOf(item)) }
            243 -> superDataAdapter?.let { it.select(it.data.indexOf(item)) }
            244 -> discountAdapter?.let { it.select(it.data.indexOf(item)) }
        }
        selectedPackage = item
        GlideImageRequest.of(binding.IvPackageLogo).forContext(this).load(item.goods_logo_link).execute()
        binding.TvPackageName.text = item.good_name
        // Both notes pass through OfferDescriptionTransform into views that initViewAndEvent set
        // up with setHtmlStyle.
        binding.TvPurchaseNotes.setTextSafe(OfferDescriptionTransform(item.purchase_note))
        binding.TvOfferDescription.setTextSafe(OfferDescriptionTransform(item.purchase_note_add))
        // Covered countries are joined with ", "; an empty country list leaves the text empty.
        binding.TvCoverRegion.text = item.countries.joinToString(", ") { it.country_name }
        updatePrice(item)
    }

    private fun updatePrice(item: Mogos1PackageDetailBean) {
        // Price strings that do not parse count as 0.0.
        var price = item.price.toDoubleOrNull() ?: 0.0
        var markPrice = item.mark_price.toDoubleOrNull() ?: 0.0
        // Only optional-days packages are multiplied by days. For example, price "1.25" and mark
        // "2.00" with 3 days become 3.75 and 6.00.
        if (item.packageType == Mogos1PackageDetailBean.TYPE_OPTIONAL_SEL) {
            price *= item.days
            markPrice *= item.days
        }
        // Points are the price times 100, rounded, so 3.75 shows 375. The money text formats the
        // unrounded price.
        binding.TvTotalPoint.text = (price * 100).roundToInt().toString()
        binding.TvTotalMoney.text = CurrencyManager.formatPrice(price)
        // The mark price shows only when it is above the price, as 600 iPoint over 375 does. An
        // equal or lower mark price hides it.
        if (markPrice > price) {
            binding.TvOriginalPrice.visibility = View.VISIBLE
            binding.TvOriginalPrice.text = "${(markPrice * 100).roundToInt()} iPoint"
        } else {
            binding.TvOriginalPrice.visibility = View.GONE
        }
    }

    private fun submit() {
        val item = selectedPackage ?: return
        // A logged-out user gets a toast and the login screen, and no purchase sheet opens.
        if (!LoginManager.isLoggedIn()) {
            showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main")
            return
        }
        // Recomputes the totals from the item's current days, so the page shows the same total the
        // sheet is opened for.
        updatePrice(item)
        val sheet = StorePurchaseBottomSheetDialogFragment.newInstance(PurchaseParamBean(2, mogos1PackageDetailBean = item))
        // SetResultOkAction is handed to the sheet as its purchase-success callback.
        sheet.setOnPurchaseSuccess(SetResultOkAction(this))
        sheet.show(supportFragmentManager, StorePurchaseBottomSheetDialogFragment::class.java.simpleName)
    }

    private fun toggleCollect() {
        if (!LoginManager.isLoggedIn()) {
            // A logged-out user is sent to login without a toast, and the collection state is left
            // unchanged.
            navigateToActivity("/auth/main")
            return
        }
        // A collectId above 0 is taken as already collected. The icon flips right after the view
        // model call, without waiting for a reply.
        if (viewModel.collectId > 0) {
            viewModel.cancelCollection()
            updateCollectIcon(false)
        } else {
            viewModel.collect()
            updateCollectIcon(true)
        }
    }

    /**
     * The two collect buttons always show the same icon.
     */
    private fun updateCollectIcon(collected: Boolean) {
        val icon = if (collected) R.mipmap.ic_collect_sel else R.mipmap.ic_collect
        binding.IbtnCollect.setImageResource(icon)
        binding.IvBarCollect.setImageResource(icon)
    }
}
