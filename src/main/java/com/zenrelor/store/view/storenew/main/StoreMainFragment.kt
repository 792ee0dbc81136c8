/*
 * Hosts the store's main screen: a title bar that switches between an expanded and a collapsed
 * scene, above a container of four child fragments that are shown and hidden rather than replaced.
 * A back-stack list tracks which child is on top. showFragment pushes a child with an upward
 * animation, replaceFragment pops back with a downward one, and each switch scrolls the title
 * strip to match. Data comes from an activity-scoped store view model and a fragment-scoped search
 * model, observed from initImmersive. EventBus login, logout, purchase and user-info events return
 * to the first child, trigger reloads or update the top-up entry. initView must run before the
 * title-bar and stack methods, since it creates the expanded scene, the children and the stack's
 * first entry.
 */
package com.zenrelor.store.view.storenew.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.event.StorePurchaseSuccessEvent
import com.zenrelor.common.event.UpdateUserInfoEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.LockableNestedScrollView
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.view.search.StoreSearchModel
import com.zenrelor.store.view.storenew.main.igo.StoreIGOFragment
import com.zenrelor.store.view.storenew.main.ivoice.StoreIvoiceFragment
import com.zenrelor.store.view.storenew.main.mogos.StoreMogosFragment
import com.zenrelor.store.view.storenew.main.service.StoreServiceFragment
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import app.appsettings.EventBusHelper
import logging.Logger
import bottombar.BottomBarControl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * Registered under a router path so it can be opened by path; the overridden ToolbarCallback
 * methods are the entry points for switching children and reshaping the title bar.
 */
@Route(path = "/store/main")
class StoreMainFragment : BaseLazyFragment<BaseViewModel>(), ToolbarCallback {
    override fun getLayoutId(): Int {
        return R.layout.store_new_fragment_main
    }

    /**
     * Wraps the title bar as first inflated; set in initExpandTitleBar and reused by every expand
     * transition, so onTitleCollapse(false) before initView throws because the property is
     * lateinit.
     */
    lateinit var sceneExpand: Scene
    /**
     * Built on the first collapse from the collapse layout and then reused; it stays null until
     * then, which is why its readers use safe calls.
     */
    private var sceneCollapse: Scene? = null

    /**
     * Set by login and logout so the next onVisible reloads data once, then cleared.
     */
    private var needRefresh: Boolean = false

    /**
     * Scoped to the host activity, so the same instance is returned to any caller that asks that
     * activity for StoreMainViewModel, and it outlives this fragment's view.
     */
    private val storeMainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StoreMainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, unlike the store model.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this)[StoreSearchModel::class.java]
    }

    /**
     * All four children are created and added in initView; the null checks in the show methods
     * only matter if they run before that.
     */
    private var mogosFragment: StoreMogosFragment? = null
    private var ivoiceFragment: StoreIvoiceFragment? = null
    private var igoFragment: StoreIGOFragment? = null
    private var serviceFragment: StoreServiceFragment? = null

    /**
     * Public flag set when a purchase-success event from igo arrives, alongside switching back to
     * the first child.
     */
    var needGoPageTop: Boolean = false

    /**
     * Only the event whose from value equals the igo purchase marker acts; other purchase events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoPageTop(event: StorePurchaseSuccessEvent) {
        if (event.from == "from_igo_success_purchase") {
            needGoPageTop = true
            showMogosFragment()
        }
    }

    /**
     * Forwards the event to the first child, reloads immediately and returns to that child;
     * needRefresh also makes the next onVisible reload once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        mogosFragment?.onLoginEvent(event)
        refreshData()
        showMogosFragment()
        needRefresh = true
    }

    /**
     * Unlike login, there is no immediate reload: the data waits for the next onVisible, while the
     * top-up entry is updated right away from UserManager's current user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        mogosFragment?.onLogoutEvent(event)
        showMogosFragment()
        needRefresh = true
        updateTopUpVisibility()
    }

    /**
     * Returns to the entry just below the top of the stack and scrolls the title to that entry's
     * title slot. With the stack [mogos, igo], the target is mogos at slot 0. With only one
     * entry, lastIndex - 1 is -1, the lookup throws, and the catch falls back to the first child
     * and index 0.
     */
    override fun popFragment() {
        try {
            val fragment = fragmentStack[fragmentStack.lastIndex - 1]
            replaceFragment(fragment)
            val index = when (fragment) { igoFragment -> 2; serviceFragment -> 1; else -> 0 }
            scrollTitleTo(index)
        } catch (e: Exception) {
            showMogosFragment()
            scrollTitleTo(0)
        }
    }

    /**
     * Mirrors the last onTitleCollapse value; scrollTitleTo reads it to decide whether any offset
     * applies.
     */
    private var titleCollapsed: Boolean = false

    /** True while the expanded title scene is showing; read by the mogos child when it resumes. */
    fun isToolbarExpanded() = !titleCollapsed

    /**
     * Runs title-bar follow-ups after scene transitions and the delayed first refresh; its queue
     * is cleared in onDestroyView so none of them touch a destroyed view.
     */
    private val handler = Handler()

    /**
     * Creates the igo child and adds it hidden only if it is missing, then pushes it onto the
     * stack and scrolls the title strip to slot 2.
     */
    override fun showIgoFragment() {
        if (igoFragment == null) {
            igoFragment = StoreIGOFragment.newInstance(false)
            childFragmentManager.beginTransaction()
                .add(R.id._fragment_container, igoFragment!!)
                .hide(igoFragment!!)
                .commitAllowingStateLoss()
        }
        showFragment(igoFragment)
        scrollTitleTo(2)
    }

    /**
     * Follows the same pattern as showIgoFragment, ending with title slot 1.
     */
    override fun showServiceFragment() {
        if (serviceFragment == null) {
            serviceFragment = StoreServiceFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id._fragment_container, serviceFragment!!)
                .hide(igoFragment!!)
                .commitAllowingStateLoss()
        }
        showFragment(serviceFragment)
        scrollTitleTo(1)
    }

    /**
     * Toggles a raised look. Raised means dp_2 elevation on the toolbar and title scroller, a dp_2
     * bottom margin and a drawable background. Flat means zero elevation, no margin and plain
     * white. Reassigning layoutParams after changing the margin is what makes the view lay out
     * again.
     */
    override fun setBannerExpanded(showToolbarElevation: Boolean) {
        val rootView = requireView().findViewById<FrameLayout>(R.id._scene_root)
        val toolBarContainer = rootView.findViewById<View>(R.id._lly_title_bar)
        val toolBarLayoutParams = toolBarContainer.layoutParams as FrameLayout.LayoutParams

        if (!showToolbarElevation) {
            toolBarContainer.elevation = 0f
            requireView().findViewById<LockableNestedScrollView>(R.id._scroll_title).elevation = 0f
            toolBarContainer.setBackgroundResource(R.color.white_1000)
            toolBarLayoutParams.bottomMargin = 0
            toolBarContainer.layoutParams = toolBarLayoutParams
        } else {
            toolBarContainer.elevation = R.dimen.dp_2.getDimension()
            requireView().findViewById<LockableNestedScrollView>(R.id._scroll_title).elevation = R.dimen.dp_2.getDimension()
            toolBarContainer.setBackgroundResource(R.drawable.bg_toolbar_white)
            toolBarLayoutParams.bottomMargin = R.dimen.dp_2.getDimension().toInt()
            toolBarContainer.layoutParams = toolBarLayoutParams
        }
    }

    /**
     * Swaps the title bar between two scenes. Collapse lazily builds its scene inside the scene
     * root, runs the transition, wires the new views on the next loop pass, and after 200 ms
     * flattens the toolbar and scrolls the title strip. Expand returns to the saved expanded scene
     * and does the same reset after 200 ms.
     */
    override fun setToolbarCollapsed(isCollapse: Boolean) {
        titleCollapsed = isCollapse
        if (isCollapse) {
            if (sceneCollapse == null) {
                sceneCollapse = Scene.getSceneForLayout(
                    requireView().findViewById<FrameLayout>(R.id._scene_root),
                    R.layout.store_new_title_bar_collapse,
                    requireActivity()
                )
            }
            TransitionManager.go(sceneCollapse)
            // Posted so it runs after the transition has inflated the collapse layout into the
            // scene root; a layout scene inflates fresh views on every entry, so the listeners
            // must be set again each time.
            handler.post { initCollapseTitleBar() }
            handler.postDelayed({ finishCollapse() }, 200)
        } else {
            TransitionManager.go(sceneExpand)
            handler.postDelayed({ finishExpand() }, 200)
        }
    }

    /**
     * Sets the status bar mode, starts observing both view models against the view lifecycle, and
     * delays the first data load by 200 ms through the handler.
     */
    override fun initData() {
        BarUtil.setStatusBarDarkIcons(requireActivity())
        observeViewModels()
        handler.postDelayed({ refreshData() }, 200)
    }

    /**
     * The status bar call is posted to the main queue rather than run inline; the reload happens
     * only when login or logout flagged it, and clearing the flag keeps it to one run.
     */
    override fun onVisible() {
        super.onVisible()
        handler.post { BarUtil.setStatusBarDarkIcons(requireActivity()) }
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    override fun initView() {
        BarUtil.addStatusBarPadding(requireContext(), requireView().findViewById<ConstraintLayout>(R.id._top_bar))

        EventBusHelper.register(this)

        initExpandTitleBar()
        // User scrolling of the title strip is disabled; it moves only through scrollTitleTo.
        requireView().findViewById<LockableNestedScrollView>(R.id._scroll_title).setScrollingEnabled(false)

        requireView().findViewById<TextView>(R.id._tv_title1).makeBold()
        requireView().findViewById<TextView>(R.id._tv_title2).makeBold()
        requireView().findViewById<TextView>(R.id._tv_title3).makeBold()

        // Full retry: reloads every store request and the first child's page; exceptions from the
        // child are logged, not thrown.
        requireView().findViewById<Button>(R.id._btn_refresh).clickWithTrigger {
            refreshData()
            try {
                mogosFragment?.refreshPage()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        // Partial retry: hides its own button, swaps the tip to the pending text, and reloads only
        // the service request plus the first child's page. setPartFailVisible(true) brings back
        // the button and the failure text if the reload fails again.
        requireView().findViewById<TextView>(R.id._tv_refresh_part_fail).clickWithTrigger {
            requireView().findViewById<TextView>(R.id._tv_refresh_part_fail).visibility = View.GONE
            requireView().findViewById<TextView>(R.id._tv_tip_part_fail).text =
                R.string.store2_service_is_coming.getString()
            storeMainViewModel.loadSubscriptionStatus()
            try {
                mogosFragment?.refreshPage()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        // All four children are added in one transaction with three of them hidden, so later
        // switches only show and hide; the stack starts with the first child, which every later
        // last() call relies on.
        mogosFragment = StoreMogosFragment.newInstance(false)
        ivoiceFragment = StoreIvoiceFragment.newInstance()
        serviceFragment = StoreServiceFragment.newInstance()
        igoFragment = StoreIGOFragment.newInstance(false)
        fragmentStack.add(mogosFragment!!)

        childFragmentManager.beginTransaction()
            .add(R.id._fragment_container, mogosFragment!!)
            .add(R.id._fragment_container, ivoiceFragment!!)
            .add(R.id._fragment_container, serviceFragment!!)
            .add(R.id._fragment_container, igoFragment!!)
            .hide(ivoiceFragment!!)
            .hide(serviceFragment!!)
            .hide(igoFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * The host activity must implement BottomBarControl, otherwise this cast throws; the bottom
     * bar is made visible before the base class handles hiding.
     */
    override fun onInvisible() {
        (requireActivity() as BottomBarControl).setBottomBarVisible(true, false)
        super.onInvisible()
    }

    /**
     * Captures the inflated title bar as the expanded scene and wires its search field and top-up
     * entry. The top-up entry shows only when member_info exists, isVip is true and member_status
     * is 1; updateTopUpVisibility and initCollapseTitleBar apply the same rule.
     */
    private fun initExpandTitleBar() {
        var rootView = requireView().findViewById<FrameLayout>(R.id._scene_root)
        val sceneContainer = rootView.findViewById<View>(R.id._lly_title_bar)
        val tvTopup = sceneContainer.findViewById<TextView>(R.id._tv_toptup)
        val llyTopUp = sceneContainer.findViewById<View>(R.id._lly_top_up)

        val userInfoBean = UserManager.getUserInfoBean()
        val memberInfo = userInfoBean?.member_info
        if (memberInfo != null && memberInfo.isVip && memberInfo.member_status == 1) {
            llyTopUp.isVisible = true
        } else {
            llyTopUp.isVisible = false
        }

        val editText = sceneContainer.findViewById<CommonSearchEditText>(R.id._common_search_editText)

        // The scene wraps views already in the hierarchy, so returning to it reattaches these same
        // views with their listeners and needs no rewiring.
        sceneExpand = Scene(requireView().findViewById(R.id._scene_root), sceneContainer)

        tvTopup.makeBold()

        // Any touch on the search field opens the search route with a shared-element transition
        // keyed search_input, instead of editing in place.
        editText.setOnTouchListener { _, _ ->
            navigateToFragmentWithActivity("/store/display", "/store/search/main", requireActivity()) {
                withBoolean("showTitle", false)
                withOptionsCompat(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), android.support.v4.util.Pair.create(editText, "search_input")
                    )
                )
            }
            trackEvent("搜索框")
            true
        }
        // Opens the top-up route and records the visit with the previous-page parameter.
        llyTopUp.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/topup/frg")
            trackEvent("商城_充值iPoint页_访问") { map ->
                map["上一级页面"] = "商城页"
            }
        }
    }

    /**
     * Looks up the top-up entry under the scene root and, once a collapse scene exists, under that
     * scene's root as well, then applies the membership rule. Safe calls skip any lookup that
     * finds nothing.
     */
    private fun updateTopUpVisibility() {
        var rootView = requireView().findViewById<FrameLayout>(R.id._scene_root)
        val sceneContainer = rootView.findViewById<View>(R.id._lly_title_bar)
        val animLlyTopUp = sceneContainer?.findViewById<View>(R.id._lly_top_up)

        var collapseRootView = sceneCollapse?.sceneRoot
        val collapseSceneContainer = collapseRootView?.findViewById<ViewGroup>(R.id._lly_title_bar)
        val collapseAnimLlyTopUp = collapseSceneContainer?.findViewById<View>(R.id._lly_top_up)

        val userInfoBean = UserManager.getUserInfoBean()
        val memberInfo = userInfoBean?.member_info
        if (memberInfo != null && memberInfo.isVip && memberInfo.member_status == 1) {
            animLlyTopUp?.isVisible = true
            collapseAnimLlyTopUp?.isVisible = true
        } else {
            animLlyTopUp?.isVisible = false
            collapseAnimLlyTopUp?.isVisible = false
        }
    }

    /**
     * Showing resets the tip to the try-again text and restores the retry button that a
     * partial-retry tap hid; hiding only hides the container.
     */
    private fun setPartFailVisible(isShow: Boolean) {
        if (isShow) {
            requireView().findViewById<TextView>(R.id._tv_tip_part_fail).text =
                R.string.store2_opps_please_try_again.getString()
            requireView().findViewById<TextView>(R.id._tv_refresh_part_fail).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id._layout_part_fail).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id._layout_part_fail).visibility = View.GONE
        }
    }

    private fun setFailedVisible(isShow: Boolean) {
        if (isShow) {
            requireView().findViewById<View>(R.id._layout_failed).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id._layout_failed).visibility = View.GONE
        }
    }

    /**
     * The set's size drives the full failure view: exactly 3 entries shows it, and any other size
     * hides it. The partial bar hides when the set is empty, and shows when the set is non-empty
     * and the first flag is false; a non-empty set with first true leaves it as it was. For
     * example, (false, {a}) hides the full view and shows the partial bar.
     */
    private fun updateLoadingState(loadingState: Pair<Boolean, HashSet<*>>) {
        setFailedVisible(loadingState.second.size == 3)

        if (loadingState.second.isNullOrEmpty()) {
            setPartFailVisible(false)
        } else if (!loadingState.first) {
            setPartFailVisible(true)
        }
    }

    /**
     * Null or blank hints are ignored, so the field keeps its previous hint.
     */
    private fun updateSearchHint(hint: String?) {
        if (!hint.isNullOrBlank()) {
            requireView().findViewById<CommonSearchEditText>(R.id._common_search_editText)?.setHint(
                hint)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    private fun observeViewModels() {
        storeMainViewModel.getLoadingStateModel().observe(viewLifecycleOwner) {
            updateLoadingState(it)
        }
        searchViewModel.topSetting.observe(viewLifecycleOwner) {
            updateSearchHint(it)
        }
    }

    /**
     * Clears the store model first, then issues the store load with an empty string, plus the
     * shelf and page loads. It then binds the search model to the current context and refreshes
     * the first child, logging any exception that child throws.
     */
    private fun refreshData() {
        storeMainViewModel.loadShelves(arrayOf(""))
        storeMainViewModel.loadSubscriptionStatus()
        storeMainViewModel.loadRecommendation()
        searchViewModel.requestCachePopularTopSetting(requireContext())
        try {
            mogosFragment?.refreshPage()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Unregistering here pairs with the registration in initView.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Drops pending scene follow-ups and the delayed refresh so none of them calls requireView
     * after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Scrolls the title strip vertically in dp_74 steps. When collapsed, the offset is (index + 1)
     * * dp_74, so index 2 scrolls three steps and index -1 scrolls to 0. When expanded, every
     * index scrolls to 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun scrollTitleTo(index: Int) {
        requireView().findViewById<LockableNestedScrollView>(R.id._scroll_title)
            .smoothScrollTo(
                0,
                ((if (titleCollapsed) (index + 1) else 0) * R.dimen.dp_74.getDimension().toInt())
            )
    }

    /**
     * Runs after each collapse transition because the collapse layout is inflated anew. It applies
     * the membership rule to the top-up entry and wires the search row to open search with two
     * shared elements, search_input and CommonSearchIcon.
     */
    private fun initCollapseTitleBar() {
        val sceneContainer = sceneCollapse?.sceneRoot?.findViewById<ViewGroup>(R.id._lly_title_bar)
        val llySearch = sceneContainer?.findViewById<ViewGroup>(R.id._lly_search)
        val llyTopUp = sceneContainer?.findViewById<View>(R.id._lly_top_up)
        val ivSearch = sceneContainer?.findViewById<View>(R.id._iv_search)

        val userInfoBean = UserManager.getUserInfoBean()
        val memberInfo = userInfoBean?.member_info
        if (memberInfo != null && memberInfo.isVip && memberInfo.member_status == 1) {
            llyTopUp?.isVisible = true
        } else {
            llyTopUp?.isVisible = false
        }
        llySearch?.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/store/search/main", requireActivity()) {
                withBoolean("showTitle", false)
                withOptionsCompat(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), android.support.v4.util.Pair.create(llySearch, "search_input"),
                        android.support.v4.util.Pair.create(ivSearch, "CommonSearchIcon")
                    )
                )
            }
        }
        llyTopUp?.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/topup/frg")
            trackEvent("商城_充值iPoint页_访问") { map ->
                map["上一级页面"] = "商城页"
            }
        }
    }

    /**
     * Both finishers flatten the toolbar. finishExpand passes -1 and finishCollapse passes 0,
     * which scrollTitleTo turns into offsets of 0 and one dp_74 step, according to titleCollapsed
     * at that moment.
     */
    private fun finishExpand() {
        setBannerExpanded(false)
        scrollTitleTo(-1)
    }

    private fun finishCollapse() {
        setBannerExpanded(false)
        scrollTitleTo(0)
    }

    /**
     * Pops back to the first child with replaceFragment; because that child sits at index 0 of the
     * stack from initView, every entry above it is removed.
     */
    override fun showMogosFragment() {
        if (mogosFragment == null) {
            mogosFragment = StoreMogosFragment.newInstance(false)
        }
        replaceFragment(mogosFragment)
        scrollTitleTo(0)
    }

    /**
     * Back stack of shown children, bottom first, whose last entry is the visible one. It is
     * declared after its users, but property initializers run during construction, before any
     * method is called.
     */
    private val fragmentStack = arrayListOf<Fragment>()

    /**
     * Sends a 20 ms one-shot pulse at amplitude 20 on a 1 to 255 scale, skipped when the device
     * reports no vibrator.
     */
    private fun vibrate() {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, 20))
        }
    }

    /**
     * Pushes a child. It throws if the child is null or not yet added, and does nothing if the
     * child is already on top. Otherwise it shows the child over the current top with the up
     * animations, appends it to the stack and vibrates. A child already lower in the stack is
     * appended again, so it can appear twice.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) {
            throw RuntimeException("fragment 未正确Add")
        }
        val activeFragment = fragmentStack.last()
        if (activeFragment == fragment) return
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.store_transition_full_up_enter,
                R.anim.store_transition_full_up_out,
                R.anim.store_transition_full_down_enter,
                R.anim.store_transition_full_down_out
            )
            .show(fragment)
            .hide(activeFragment)
            .commitAllowingStateLoss()
        fragmentStack.add(fragment)
        vibrate()
    }

    /**
     * 返回到栈中指定的Fragment，并移除栈中位于其上方的所有Fragment
     */
    private fun replaceFragment(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) {
            throw RuntimeException("fragment 未正确Add")
        }
        val activeFragment = fragmentStack.last()
        if (activeFragment == fragment) return
        // Uses the down animations for both enter and exit pairs, unlike showFragment.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.store_transition_full_down_enter,
                R.anim.store_transition_full_down_out,
                R.anim.store_transition_full_down_enter,
                R.anim.store_transition_full_down_out
            )
            .hide(activeFragment)
            .show(fragment).commitAllowingStateLoss()
        // Walks from the top down to just above the target, removing each entry; with [mogos,
        // service, igo] and target mogos at 0, indices 2 and 1 are removed, leaving [mogos].
        for (i in fragmentStack.lastIndex downTo fragmentStack.indexOf(fragment) + 1) {
            fragmentStack.removeAt(i)
        }
        vibrate()
    }

    /**
     * Reloads the shelf only when the stored resource holds a first element whose service is not
     * opening and the current user has member_info marked VIP; every other case skips the reload.
     * The top-up entry is updated in all cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: UpdateUserInfoEvent) {
        val mogosStoreAutoServerBeanMifiStoreAutoServerBeanResource = storeMainViewModel.getAutoStatusLiveData().value
        if (mogosStoreAutoServerBeanMifiStoreAutoServerBeanResource != null) {
            val pair = mogosStoreAutoServerBeanMifiStoreAutoServerBeanResource.data
            if (pair != null) {
                val mogos = pair.first
                if (mogos != null) {
                    val userInfo = UserManager.getUserInfoBean()
                    if (userInfo != null) {
                        val memberInfo = userInfo.member_info
                        if (memberInfo != null) {
                            if (!mogos.isServiceOpening() && memberInfo.isVip) {
                                storeMainViewModel.loadSubscriptionStatus()
                            }
                        }
                    }
                }
            }
        }
        updateTopUpVisibility()
    }
}
