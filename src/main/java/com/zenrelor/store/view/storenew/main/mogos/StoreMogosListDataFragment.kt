/*
 * Shows one data-plan tab (SIM, MiFi or eSIM) as a two-column grid of shelves, fed by a
 * StoreMainViewModel that is scoped to the activity and shared with sibling tabs. initViewAndEvent
 * registers for bus events, builds the adapter and observes the shared shelves LiveData, applying
 * updates only when the view model's current tab equals this fragment's tab. Item clicks report
 * tracking and route to the detail page with categories derived from the tab. Outside
 * StoreMogosSingleActivity, scrolling shows or hides the host's bottom bar, and currency events
 * redraw the rows.
 */
package com.zenrelor.store.view.storenew.main.mogos

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.support.v4.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottombar.BottomBarControl
import app.appsettings.EventBusHelper
import com.zenrelor.common.adapter.StoreMainMogosPkgAdapter
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.event.UpdateCurrencyEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import kotlinx.android.synthetic.main.store_layout_mifi_device_mask.view.*
import kotlinx.android.synthetic.main.store_new_fragment_mogos_list_data.*
import router.UrlRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.common.ext.tcViewItemEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreMogosListDataFragment : BaseFragment<BaseViewModel>() {
    companion object {
        private const val TAB_NAME = "tab_name"
        private const val IS_SINGLE_PAGE = "isSinglePage"
        /**
         * The isSinglePage flag set here later decides which from_path the detail route receives.
         */
        fun newInstance(tab: String, isSinglePage: Boolean) =
            StoreMogosListDataFragment().apply {
                arguments = Bundle().apply {
                    putString(TAB_NAME, tab)
                    putBoolean(IS_SINGLE_PAGE, isSinglePage)
                }
            }
    }

    private var storeAdapter: StoreMainMogosPkgAdapter? = null
    /**
     * Scoped to the activity, so every tab fragment reads the same instance; the first access
     * needs the fragment attached, since requireActivity throws otherwise.
     */
    private val storeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StoreMainViewModel::class.java)
    }
    /**
     * Stays empty until getPageName or initViewAndEvent reads the TAB_NAME argument, which falls
     * back to the SIM tab when the argument is absent.
     */
    private var currentTab: String = ""
    override fun getLayoutId(): Int {
        return R.layout.store_new_fragment_mogos_list_data
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the register call in initViewAndEvent, so the subscription
        // lasts only as long as the view.
        EventBusHelper.unregister(this@StoreMogosListDataFragment)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // With no adapter or no rows the count falls back to 0 and no scroll happens; otherwise
        // each resume returns the list to its first item.
        if ((storeAdapter?.data?.count() ?: 0) != 0) {
            _rcv_data?.scrollToPosition(0)
        }
    }

    override fun getPageName(): String {
        // currentTab is set here as well, so it is valid even if the page name is requested before
        // initViewAndEvent runs.
        currentTab = arguments?.getString(TAB_NAME, storeViewModel.tabSimCard) ?: storeViewModel.tabSimCard
        // Any tab that matches neither the SIM nor the MiFi tab, the eSIM tab included, gets the
        // eSIM page name.
        return when (currentTab) {
            storeViewModel.tabSimCard -> {
                "商城_流量套餐_SIM"
            }

            storeViewModel.tabMifi -> {
                "商城_流量套餐_MiFi"
            }

            else -> {
                "商城_流量套餐_eSIM"
            }
        }
    }

    override fun initViewAndEvent() {
        EventBusHelper.register(this)
        currentTab = arguments?.getString(TAB_NAME, storeViewModel.tabSimCard) ?: storeViewModel.tabSimCard
        storeAdapter = StoreMainMogosPkgAdapter()
        _rcv_data.layoutManager = GridLayoutManager(requireContext(), 2)
        _rcv_data.addItemDecoration(SpacingDecoration(R.dimen.dp_8.getDimension().toInt(), 0, false))
        _rcv_data.adapter = storeAdapter
        // The adapter shows its status view before any data arrives, and again for every
        // non-success result below.
        storeAdapter?.loadMockData()
        storeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as StoreShelvesBean.Shelve?
            val objType = if (currentTab == storeViewModel.tabSimCard) {
                "流量_SIM卡"
            } else if (currentTab == storeViewModel.tabMifi) {
                "流量_MiFi"
            } else {
                "流量_eSIM"
            }
            // Uses the same three-way split as objType; for example, the MiFi tab yields objType
            // "流量_MiFi" and simType "MIFI".
            val simType = if (currentTab == storeViewModel.tabSimCard){
                "SIM卡"
            }else if (currentTab == storeViewModel.tabMifi){
                "MIFI"
            }else{
                "ESIM"
            }
            val category3 = storeViewModel.getCategory3()
            // A click reports both an item click and an item exposure with identical fields; a
            // null item turns id and name into the string "null".
            tcSelectItemEvent(item?.shelves_id.toString(),
                item?.shelves_name.toString(),
                itemCategory = "流量套餐",
                itemCategory2 = simType,
                itemCategory3 = category3,
                itemListName = objType)
            tcViewItemEvent(
                item?.shelves_id.toString(),
                item?.shelves_name.toString(),
                itemCategory = "流量套餐",
                itemCategory2 = simType,
                itemCategory3 = category3,
                itemListName = objType
            )

            navigateToActivity("/store_new/detail/mogo") {
                val isSinglePage = arguments?.getBoolean(IS_SINGLE_PAGE, false) ?: false
                // A null item sends "0" as shelve_id.
                withString("shelve_id", (item?.shelves_id ?: 0).toString())
                withString("category", "流量套餐")
                withString("category2", simType)
                withString("category3", category3)
                withString("item_list_name", objType)
                if (isSinglePage) {
                    //MoGo流量套餐列表单独抽离出来展示
                    withString("from_path", "/store/display_new/mogo_single")
                } else {
                    //在商城直接查看MoGo流量套餐
                    withString("from_path", "/store/main")
                }
            }
            (parentFragment as StoreMogosFragment).setSuppressResume(true)
        }
        // All tabs observe the same LiveData with their view lifecycle, so each fragment must drop
        // updates meant for another tab.
        storeViewModel.getShelvesLiveData().observe(viewLifecycleOwner) {
            //只处理当前选中的tab
            if (storeViewModel.getCurrentTab() != currentTab) {
                return@observe
            }
            // Only the SIM and MiFi branches put rows into the adapter; the eSIM branch only
            // records the tab view.
            when (it.status) {
                Status.SUCCESS -> {
                    when {
                        storeViewModel.getCurrentTab() == storeViewModel.tabSimCard -> {
                            screenView("流量_SIM卡")
                            // Data is a map keyed by tab name; a missing entry passes null to
                            // setNewData.
                            storeAdapter?.setNewData(it.data?.get(currentTab))
                        }

                        storeViewModel.getCurrentTab() == storeViewModel.tabMifi -> {
                            screenView("流量_MiFi")
                            // The empty view is set before the data, so an empty MiFi list shows
                            // the mask with its bind and buy actions.
                            storeAdapter?.setEmptyView(getMifiUnableView())
                            storeAdapter?.setNewData(it.data?.get(currentTab))
                        }

                        storeViewModel.getCurrentTab() == storeViewModel.tabEsim -> {
                            screenView("流量_eSIM")
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Any status other than SUCCESS puts the adapter back into its status view.
                    storeAdapter?.loadMockData()
                }
            }
        }
        // The casts inside assume every other host activity implements BottomBarControl.
        if (requireActivity() !is StoreMogosSingleActivity) {
            _rcv_data.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // A negative dy shows the bar and a positive one hides it; a zero dy
                        // leaves it as it is.
                        if (dy < 0) {
                            //向上滑动
                            (requireActivity() as BottomBarControl).setBottomBarVisible(true)
                        } else if (dy > 0) {
                            (requireActivity() as BottomBarControl).setBottomBarVisible(false)
                        }
                    }
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyChange(event: UpdateCurrencyEvent) {
        storeAdapter?.notifyDataSetChanged()
    }

    private fun getMifiUnableView(): View {
        // A new mask is inflated on each call; with a null parent, the root's layout params are
        // not applied.
        val maskView =
            LayoutInflater.from(requireContext()).inflate(R.layout.store_layout_mifi_device_mask, null, false)
        maskView._tv_bind_now.clickWithTrigger {
            // A user who is not logged in is sent to login with a slide-up animation and the
            // "store_main_list" tag, and the click returns without binding or tracking.
            if (!LoginManager.isLoggedIn()) {
                val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                    requireActivity(),
                    R.anim.in_from_bottom_pure, R.anim.out_no_anim
                )
                navigateToActivity("/auth/main") {
                    withOptionsCompat(optionsCompat)
                    withString("data", "store_main_list")
                }
                return@clickWithTrigger
            }
            // A logged-in user goes to device binding with bindType 2, and only then is the bind
            // click tracked.
            navigateToActivity("/device/bind", requireActivity()) {
                withInt("bindType", 2)
                    .withBoolean("isFromStoreMainList", true)
            }
            tcClick("流量_MiFi_绑定")
        }
        maskView._tv_buy_at_store.apply {
            // Assigning flags replaces all existing paint flags, including anti-aliasing, which is
            // why anti-aliasing is switched back on next.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            clickWithTrigger {
                // Reads the link LiveData's current value; if it has not loaded, nothing opens but
                // the click is still tracked, and a null link_type becomes 0.
                val linkBean = storeViewModel.getCommonClickLink().value?.data
                if (linkBean != null) {
                    UrlRouter.openUrl(
                        linkBean.link_path,
                        requireActivity(),
                        linkBean.link_type ?: 0
                    )
                }
                tcClick("流量_MiFi_购买")
            }
        }
        return maskView
    }
}
