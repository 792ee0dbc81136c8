/*
 * Hosts the app's four-tab main screen: a pager that can't be swiped, filled by an adapter of
 * routed fragments, and a custom bottom bar whose clicks move the pager. initViewAndEvent sets up the
 * pager before it wires the clicks. Every page change then posts HomePageChangeEvent and recolours
 * the tab icons. EventBus subscribers let other code switch tabs, show or hide the profile unread
 * dot, and react to logout. App schemes from the launch intent or a new intent are opened through
 * UrlRouter. Other components slide the bottom bar in and out through BottomBarControl, and the
 * back key sends the task to the background instead of finishing.
 */
package com.zenrelor.mogo.ui.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import bottombar.BottomBarControl
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.cache.ProfileCacheManager
import com.zenrelor.common.cache.StoreFeatureCacheManager
import com.zenrelor.common.event.CsUnreadCountEvent
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.event.MainPageChangeToEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.service.h5cache.H5CacheResourceService
import com.zenrelor.mogo.R
import com.zenrelor.mogo.helper.HomeNewGuideHelper
import com.zenrelor.mogo.helper.ScreenshotHelper
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.viewpager.NoSwipeViewPager
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/home/main")
class MainActivity : BaseActivity<BaseViewModel>(), BottomBarControl {
    /**
     * The order must match the adapter's fragment list and both icon arrays, because each list
     * index is used directly as the pager position.
     */
    private val bottomLayoutList: ArrayList<ViewGroup> by lazy {
        arrayListOf(
            findViewById<LinearLayout>(R.id._lly_main_home),
            findViewById<LinearLayout>(R.id._lly_main_store),
            findViewById<LinearLayout>(R.id._lly_main_elite),
            findViewById<RelativeLayout>(R.id._lly_main_profile)
        )
    }

    private val mainFragmentAdapter: MainFragmentAdapter by lazy {
        MainFragmentAdapter(supportFragmentManager)
    }

    /**
     * Stays null until the end of initData, so the safe calls in tab clicks and onResume do
     * nothing before then.
     */
    private var homeNewGuideHelper: HomeNewGuideHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    override fun initViewAndEvent() {
        ///初始化登录状态
        LoginManager.handleIapLogin()
        initView()
        initEvent()
        // 启动截屏监听
        ScreenshotHelper.getInstance().start()
        // 绑定 ProfileCacheManager 并刷新用户信息缓存
        ProfileCacheManager.getInstance(lifecycleScope).refresh()
        StoreFeatureCacheManager.getIsStoreFeatureOpen()
        // 处理 scheme 跳转
        handleSchemeIntent()
        var intent = Intent(this, H5CacheResourceService::class.java)
        startService(intent)
        // Reads the login state from LoginManager and writes it back, after initialize and the
        // profile refresh have run.
        LoginManager.updateAnalyticsUserId(LoginManager.isLoggedIn())
        // 初始化首页新手引导辅助类
        homeNewGuideHelper = HomeNewGuideHelper(this)
    }

    /**
     * 统一初始化页面视图。
     */
    private fun initView() {
        findViewById<NoSwipeViewPager>(R.id._vp_main).apply {
            adapter = mainFragmentAdapter
            addOnPageChangeListener(pageChangeListener())
            currentItem = 0
            // With four pages, a limit of 4 keeps every tab's fragment attached once it is
            // created, so switching tabs does not rebuild it; the adapter's behaviour still
            // resumes only the current one.
            offscreenPageLimit = 4
            // Tabs change only through setCurrentItem calls from the bar clicks, the events and
            // onNewIntent.
            isEnabled = false
        }
    }

    private fun pageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Runs for every position change, whichever path set it, so the icons and the broadcast
        // event stay in step with the pager.
        override fun onPageSelected(position: Int) {
            EventBusHelper.post(HomePageChangeEvent(position))
            updateTabIcons(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun initEvent() {
        bottomLayoutList.forEachIndexed { index, it ->
            it.clickWithTrigger {
                // Tapping the tab that is already selected does nothing, so no event is posted and
                // the pager is not set again.
                if (findViewById<NoSwipeViewPager>(R.id._vp_main).currentItem == index)
                    return@clickWithTrigger
                // 切换到第 3 个 tab 时收起首页新手引导
                if (index == 2) homeNewGuideHelper?.dismiss()
                // Passing false jumps straight to the page without scrolling through the pages in
                // between.
                findViewById<NoSwipeViewPager>(R.id._vp_main).setCurrentItem(index, false)
            }
        }
    }

    /**
     * The four fragments are created once, when the adapter is built, and getItem returns the same
     * instance for each position.
     */
    class MainFragmentAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        private val fragmentList: ArrayList<Fragment> = arrayListOf(
            navigateToFragment("/home/replace/main"),
            navigateToFragment("/store/main"),
            navigateToFragment("/elite/main"),
            navigateToFragment("/profile/main")
        )

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * The position must be 0 to 3, or the list lookup throws; onNewIntent checks the range
         * against count before it calls setCurrentItem.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Indexed by tab position, in the same order as bottomLayoutList and normalIcons.
     */
    private val selectedIcons = arrayOf(
        R.mipmap.ic_main_bottom_home,
        R.mipmap.ic_main_bottom_store,
        R.mipmap.ic_main_bottom_elite,
        R.mipmap.ic_main_bottom_profile
    )

    private val normalIcons = arrayOf(
        R.mipmap.ic_main_bottom_home_nor,
        R.mipmap.ic_main_bottom_store_nor,
        R.mipmap.ic_main_bottom_elite_nor,
        R.mipmap.ic_main_bottom_profile_nor
    )

    /**
     * Example: position 1 gives the store tab its selected icon and theme colour, and the other
     * three get the _nor icon and grey; a position outside 0 to 3 leaves all four tabs in the
     * normal state.
     */
    private fun updateTabIcons(position: Int) {
        val normalColor = R.color.grey_BBC2CC.getColor()
        val selectedColor = R.color.theme_color.getColor()

        val imgs = arrayOf(
            findViewById<ImageView>(R.id._iv_bar_home),
            findViewById<ImageView>(R.id._iv_bar_store),
            findViewById<ImageView>(R.id._iv_bar_elite),
            findViewById<ImageView>(R.id._iv_bar_profile)
        )
        val tvs = arrayOf(
            findViewById<TextView>(R.id._tv_bar_home),
            findViewById<TextView>(R.id._tv_bar_store),
            findViewById<TextView>(R.id._tv_bar_elite),
            findViewById<TextView>(R.id._tv_bar_profile)
        )

        for (i in 0 until 4) {
            val icon = if (i == position) selectedIcons[i] else normalIcons[i]
            val color = if (i == position) selectedColor else normalColor
            imgs[i].setImageResource(icon)
            tvs[i].setTextColor(color)
        }
    }

    /**
     * 处理 scheme 跳转逻辑
     */
    private fun handleSchemeIntent() {
        // Returns at once when the intent has no extras or no usable app_scheme.
        val bundle: Bundle = intent?.extras ?: return
        val scheme = bundle.getString("app_scheme")
        if (scheme.isNullOrBlank()) return

        // A true "data" extra delays routing by 1000 ms on a new main-looper handler; otherwise
        // the scheme opens at once. In both cases the scheme is read again from the bundle.
        if (intent.getBooleanExtra("data", false)) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                UrlRouter.openUrl(bundle.getString("app_scheme"), this@MainActivity)
                handler.removeCallbacksAndMessages(null)
            }, 1000)
        } else {
            UrlRouter.openUrl(bundle.getString("app_scheme"), this@MainActivity)
        }
    }

    /**
     * 订阅未读消息数量变化事件，更新个人中心的未读标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCsUnreadCountEvent(event: CsUnreadCountEvent) {
        //更新个人中心未读标记
        if (event.noReadNum > 0) {
            // The red point lookup may give null, and then nothing changes.
            findViewById<RelativeLayout>(R.id._lly_main_profile).findViewById<View>(R.id._v_profile_red_point)?.visibility=View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id._lly_main_profile).findViewById<View>(R.id._v_profile_red_point)?.visibility=View.GONE
        }
    }

    /**
     * isBottomBarShow starts as true, which assumes the bar is visible when the screen opens.
     */
    private var animatorSet: AnimatorSet? = AnimatorSet()
    private var isBottomBarShow = true

    override fun setBottomBarVisible(show: Boolean, animate: Boolean, force: Boolean) {
        // A call for the state the bar already has is ignored unless force is set. Forcing replays
        // the slide, for example from the dp_110 offset back to 0 when the bar is already shown.
        if (show == isBottomBarShow && !force) return
        // Cancelling the running set keeps two animators from writing translationY at the same
        // time.
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
        // 每次使用新的 AnimatorSet，避免旧动画累积在同一集合中
        animatorSet = AnimatorSet()
        show.let { visible ->
            if (visible) findViewById<LinearLayout>(R.id.ll_bottom_bar).let { view ->
                val anim1 = ObjectAnimator.ofFloat(view, "translationY", R.dimen.dp_110.getDimension(), 0f)
                animatorSet?.play(anim1)
            } else findViewById<LinearLayout>(R.id.ll_bottom_bar).let {
                val anim1 = ObjectAnimator.ofFloat(it, "translationY", 0f, R.dimen.dp_110.getDimension())
                animatorSet?.play(anim1)
            }
        }
        if (animate) {
            animatorSet?.duration = 300
        } else {
            // A duration of 0 still runs through the animator but applies the end position at
            // once.
            animatorSet?.duration = 0
        }
        animatorSet?.start()
        // The new state is recorded as soon as the animation starts, not when it ends.
        isBottomBarShow = show
    }

    // The app's bottom bar is this screen's bar, so this shows or hides it with the slide.
    override fun showAppBottomBar(show: Boolean, isForce: Boolean) = setBottomBarVisible(show, isForce)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of Back is taken here; moveTaskToBack keeps the activity alive instead
        // of finishing it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 监听登出事件，回到首页并清除红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(e: LogoutEvent) {
        // 切换到首页
        findViewById<NoSwipeViewPager>(R.id._vp_main).setCurrentItem(0)

        // 清除个人中心红点
        findViewById<RelativeLayout>(R.id._lly_main_profile).findViewById<View>(R.id._v_profile_red_point)?.visibility=View.GONE
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
    }

    override fun getPageName(): String = "首页"

    /**
     * 订阅 MainActivity 页面切换事件，切换到指定 tab。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainPageChangeTo(event: MainPageChangeToEvent) {
        val viewPager = findViewById<NoSwipeViewPager>(R.id._vp_main)
        // Setting the item only when it differs avoids a repeated page change for the same index.
        if (viewPager.currentItem != event.index) {
            viewPager.currentItem = event.index
        }
    }

    /**
     * Used only for the delayed guide; onDestroy clears it so the guide callback cannot run after
     * the activity is destroyed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 处理 onNewIntent，支持 scheme 跳转
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleSchemeIntent reads the activity's intent, so replacing it here makes the new
        // extras take effect instead of the launch ones.
        setIntent(intent)
        // 切换到指定 tab
        intent?.getIntExtra("extra_main_page_index", -1)
            ?.takeIf { it > -1 && it < mainFragmentAdapter.count }
            ?.let {
                // Example: an extra of 3 with a count of 4 switches to the profile tab, while the
                // default -1 or a value of 4 is ignored.
                findViewById<NoSwipeViewPager>(R.id._vp_main).setCurrentItem(it, false)
            }
        // 处理 scheme 跳转
        handleSchemeIntent()
    }

    override fun onResume() {
        super.onResume()

        //延迟执行
        mainHandler.postDelayed({
            // Each resume schedules another showGuide after 1000 ms; the safe call skips it while
            // the helper is still null.
            homeNewGuideHelper?.showNewGuide()
        }, 1000)
    }
}
