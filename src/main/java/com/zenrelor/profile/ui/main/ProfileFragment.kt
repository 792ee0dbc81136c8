/*
 * Builds the profile tab: a collapsing header with the user card, a banner carousel, the
 * membership card, coupon count, and language and currency rows, all redrawn from login state.
 * initData registers for bus events and runs the init steps once per view. initView wires
 * the clicks. The AppBarLayout offset listener stores the collapse fraction in alpha, which
 * onResume reads again to restore the status bar. initUser rebuilds the logged-in or logged-out
 * layout and always ends in initVip. Login, logout, user-info, device and tab events call these
 * again, and the one-time guide overlay is gated by a stored flag plus startShowGuide.
 */
package com.zenrelor.profile.ui.main

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import appsettings.ColorHelper
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.common.cache.ProfileCacheManager
import com.zenrelor.common.event.BindDeviceSuccessEvent
import com.zenrelor.common.event.CsUnreadCountEvent
import com.zenrelor.common.event.HomePageChangeEvent
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.event.UpdateCommonLocationInfoEvent
import com.zenrelor.common.event.UpdateUserAvatarEvent
import com.zenrelor.common.event.UpdateUserInfoEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.share.CommonShareHelper
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.databinding.ProfileFragmentMainBinding
import com.zenrelor.profile.event.ProfileUpdateRewardEvent
import com.zenrelor.profile.widget.ChangeCurrencyBottomDialog
import com.zenrelor.profile.widget.ChangeLanguageBottomDialog
import app.currency.CurrencyManager
import org.greenrobot.eventbus.Subscribe
import zhy.com.highlight.shape.RectLightShape
import glide.GlideImageRequest
import app.language.LanguageHelper
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import router.UrlRouter
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import kotlin.LazyThreadSafetyMode
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.observeResult

/**
 * Registered under a route path so it can be opened by path. The view model and binding types come
 * from the base class generics, and the binding is used by every method below.
 */
@Route(path = "/profile/main")
class ProfileFragment : BaseViewBindingFragment<ProfileViewModel, ProfileFragmentMainBinding>() {
    /**
     * 切换语言弹框
     */
    private val mChangeLanguageBottomDialog: ChangeLanguageBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Created on the first tap of the language row, so requireContext runs only while the
        // fragment is attached. The callback writes the chosen language name back into
        // msvLanguage.
        ChangeLanguageBottomDialog(requireContext()).apply {
            onConfirm = LanguageSelectedListener(this@ProfileFragment)
        }
    }
    /**
     * 切换货币单位弹框
     */
    private val mChangeCurrencyBottomDialog: ChangeCurrencyBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lazily built on the first tap of the currency row. The callback shows the chosen
        // currency's sign, matching what initData writes at start.
        ChangeCurrencyBottomDialog(requireContext()).apply {
            onConfirm = CurrencySelectedListener(this@ProfileFragment)
        }
    }

    /**
     * Last AppBarLayout offset seen. It is zero when expanded and negative when collapsed, and the
     * next callback compares against it to tell the scroll direction.
     */
    private var scrollY: Int = 0
    /**
     * Collapse fraction from 0 (expanded) to 1 (fully collapsed). onResume reads it to pick the
     * status bar style.
     */
    private var alpha: Float = 0f
    /**
     * Returned by the app bar DragCallback. changeScrollContentHeight sets it to true only on the
     * logged-in path.
     */
    private var canDrag = false

    /**
     * Set in initCoupon. It may stay null, so onResume refreshes coupon data only when a manager
     * was obtained.
     */
    private var profileEventManager: ProfileCacheManager? = null
    /**
     * Last tab index from HomePageChangeEvent. It starts at 3, the index onHomePagerChangerEvent
     * treats as this page.
     */
    private var mCurrentPosition: Int = 3
    /**
     * Set when the user moves to another tab before the guide has been completed. profileGuide
     * returns early while it is true, and returning to index 3 clears it.
     */
    private var startShowGuide = false
    /**
     * Registers with the event bus first, then builds every section. Each init step attaches its
     * own LiveData observer, bound to viewLifecycleOwner.
     */
    override fun initData() {
        EventBusHelper.register(this)
        //设置沉浸式状态栏
        initTopBar()
        initAd()
        initCountry()
        initUser()
        initCoupon()

        // Initial labels for the two setting rows. Later changes arrive through the bottom dialog
        // callbacks.
        binding.msvLanguage.setContent(LanguageHelper.getLanguageName())
        binding.msvCurrency.setContent(
            CurrencyManager.currency
        )

        // Any device change re-reads membership from UserManager through initVip. The observer
        // ends with the view's lifecycle.
        UserDeviceManager.liveData.observe(viewLifecycleOwner) {
            initVip()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        //设置沉浸式状态栏
        BarUtil.addStatusBarPadding(requireContext(), binding.toolBar)
        // Per the status bar comment above, the toolbar and the avatar are both offset under the
        // immersive status bar.
        BarUtil.addStatusBarMargin(requireContext(), binding.ivAvatar)

        setVipOutline()

        // Assigning flags replaces every paint flag, including anti-aliasing, so the next line
        // turns anti-aliasing back on.
        binding.tvLogin.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvLogin.paint.isAntiAlias = true
        binding.msvMyDevices.click(DeviceEntryClick)
        binding.msvMyOrder.click(OrdersEntryClick)
        // A logged-in user goes to the coupon route. Anyone else is sent to the login route first.
        binding.msvCoupon.click {
            if (LoginManager.isLoggedIn()) {
                UrlRouter.openFlutter(context, "coupon")
            } else {
                navigateToActivity("/auth/main")
            }
        }
        binding.msvMyCollection.click(FavoritesEntryClick)
        binding.msvShare.click {
            // activity is null once the fragment is detached, so the last entry of mActivityList
            // hosts the dialog instead. The argument is passed through unchanged.
            CommonShareHelper(activity ?: mActivityList.last).showShareDialog(
                "26"
            )
            trackEvent("个人中心_邀请")
        }
        binding.msvCs.click(CustomerServiceClick)
        binding.msvCs2.click(SupportEntryClick)
        // Both FAQ rows run the same action and log the same tracking label.
        binding.msvFaq.click {
            ActionUtil.handleAction("faq", activity = activity)
            trackEvent("常见问题")
        }
        binding.msvFaq2.click {
            ActionUtil.handleAction("faq", activity = activity)
            trackEvent("常见问题")
        }
        binding.ivSettingBar.click(SettingEntryClick)

        binding.tvNickname.click(InformationOrAuthClick)
        binding.ivAvatar.click(AvatarInformationClick)
        binding.tvLogin.click {
            //去登录页面
            navigateToActivity("/auth/main")
        }
        // The first tap builds the dialog through the lazy delegate. Later taps reuse the same
        // instance.
        binding.msvLanguage.click {
            mChangeLanguageBottomDialog.selectCurrent()
        }

        binding.msvCurrency.click {
            mChangeCurrencyBottomDialog.selectCurrent()
        }
        binding.msvAppAbout.click(AboutEntryClick)

        // Touches on the toolbar are handed to profileToolbarContent, and its return value decides
        // whether the event counts as consumed. This lets the content drawn under the toolbar
        // react to taps.
        binding.toolBar.setOnTouchListener { v, event ->
            binding.profileToolbarContent.dispatchTouchEvent(event)
        }
        binding.ivScan.click(QrScanClick)
    }


    /**
     * The carousel is paused while the page is hidden. onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        binding.bannerLayout.stopAutoPlay()
    }

    /**
     * Other screens may change the status bar, so it is restored from alpha: fully collapsed gives
     * the black style, anything else gives the white style.
     */
    override fun onResume() {
        super.onResume()
        //根据滚动位置恢复状态栏样式
        if (alpha == 1f) {
            BarUtil.setStatusBarDarkIcons(activity)
        } else {
            BarUtil.setStatusBarLightIcons(activity)
        }
        // If a logged-in user's location text is still blank, for example because an earlier
        // request returned nothing, the location is requested again.
        if (LoginManager.isLoggedIn() && binding.tvLocation.text.toString().isBlank()) {
            initUserInfo()
        }
        binding.bannerLayout.startAutoPlay()
        // Refreshes the coupon data. The result comes back through the observer set up in
        // initCoupon.
        profileEventManager?.refresh()
    }

    /**
     * Returned unchanged to the base class as this page's name.
     */
    override fun getPageName(): String {
        return "个人中心首页"
    }

    fun hasToolbarView(): Boolean {
        return true
    }

    /**
     * 设置标题栏
     */
    private fun initTopBar() {
        // ViewCompat.setElevation takes pixels, so this is 4 px rather than 4 dp.
        ViewCompat.setElevation(binding.toolBar, 4f)
        // The toolbar icons move from white when expanded to black when collapsed.
        val startColor = R.color.white_1000.getColor()
        val endColor = R.color.black_000000.getColor()
        //监听滚动距离
        binding.profileAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val offsetY = Math.abs(offset).toFloat()
            // offset runs from 0 down to -totalScrollRange, so abs(offset) / range gives 0 to 1.
            // For example, offset -150 with range 300 gives alpha 0.5.
            val totalScrollRange = appBarLayout.totalScrollRange

            alpha = offsetY / totalScrollRange
            // An offset larger than the previous one means expanding, which blends from black to
            // white using 1 - alpha. A smaller one means collapsing, which blends from white to
            // black using alpha. An unchanged offset leaves the tint alone.
            if (offset - scrollY > 0) {
                setTopBarStyle(ColorHelper.getColorGradient(1 - alpha,
                    endColor,
                    startColor))
            } else if (offset - scrollY < 0) {
                setTopBarStyle(ColorHelper.getColorGradient(alpha,
                    startColor,
                    endColor))
            }
            scrollY = offset

            // At alpha 0.5: content alpha is 1 - 0.9 = 0.1, the name alpha is 0.75, and the
            // background alpha is (int)191.25 = 191. Content reaches 0 from about alpha 0.556, and
            // the name and background are fully opaque from alpha 0.667.
            binding.profileToolbarContent.alpha = if ((1 - 1.8 * alpha) < 0) 0f else 1 - 1.8f * alpha
            binding.tvUserNameBar.alpha = if (alpha * 1.5 > 1) 1f else 1.5f * alpha
            binding.toolBar.background?.mutate()?.alpha = if (alpha * 255 * 1.5 > 255) 255 else (255 * 1.5 * alpha).toInt()

            // The status bar style changes only at the two ends. Between them it keeps whatever
            // style was last set.
            if (alpha == 0f) {
                //滚动首部
                BarUtil.setStatusBarLightIcons(requireActivity())
            } else if (alpha == 1f) {
                //滚动底部
                BarUtil.setStatusBarDarkIcons(requireActivity())
            }
            // The condition is true once alpha is above about 0.567. The app bar is then raised
            // above the scroll content; below that point the content is drawn on top.
            if (alpha * 1.5 > 0.85f) {
                binding.profileAppBar.bringToFront()
            } else {
                binding.profileScrollContent.bringToFront()
            }
        })

        // The drag callback is installed once the app bar has been laid out. The callback reads
        // canDrag on every drag, so later login changes take effect without reinstalling it.
        binding.profileAppBar.post {
            (binding.profileAppBar.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                val behavior = this.behavior
                if (behavior is AppBarLayout.Behavior) {
                    val appBarLayoutBehavior = behavior
                    appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return canDrag
                        }
                    })
                }
            }
        }
    }

    /**
     * 按滚动进度给标题栏图标着色
     */
    private fun setTopBarStyle(color: Int) {
        // Wrapping and then mutating gives each icon its own drawable state, so the tint does not
        // spread to other views that use the same resource. Icons without a drawable are skipped.
        binding.ivSettingBar.drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            binding.ivSettingBar.setImageDrawable(wrappedDrawable)
        }
        binding.ivScan.drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            binding.ivScan.setImageDrawable(wrappedDrawable)
        }
    }

    /**
     * 初始化轮播图
     */
    private fun initAd() {
        // Clears any earlier carousel state before the banner data is observed again.
        binding.bannerLayout.stopAutoPlay()
        // The manager is tied to lifecycleScope. It supplies the data, fills each page and handles
        // clicks.
        val manager = BannerCacheManager.create(lifecycleScope)
        manager.loadProfile().observeResult(viewLifecycleOwner) {
            if (it != null) {
                if (it.status == Status.SUCCESS) {
                    val bean = it.data
                    // The !! operators below depend on isNullOrEmptyList having already rejected a
                    // missing list.
                    if (!(bean?.bannerList).isNullOrEmptyList()) {
                        val bannerList = bean!!.bannerList!!
                        val size = bannerList.size
                        binding.bannerOutside.isVisible = true
                        // With zero or one banner, autoplay and swiping are off. With more, the
                        // interval is duration seconds × 1000; a null duration falls back to 3,
                        // giving 3000 ms.
                        if (size <= 1) {
                            binding.bannerLayout.setAutoPlay(false)
                            binding.bannerLayout.setAllowUserScrollable(false)
                        } else {
                            binding.bannerLayout.setAllowUserScrollable(true)
                            binding.bannerLayout.setAutoPlay(true)
                            binding.bannerLayout.setAutoPlayInterval((bean.duration ?: 3) * 1000)
                        }
                        // Only the item layout and the count are given here. The page views
                        // themselves are filled through setFillBannerAdapter below.
                        binding.bannerLayout.setContentViewFromLayout(R.layout.profile_item_banner, size)
                        // The indicator view is handed the carousel's pager together with the same
                        // item count.
                        binding.bannerLayout.setIndicator { viewpager ->
                            binding.bannerIndicator.setViewPager(viewpager, size)
                        }
                    } else {
                        binding.bannerOutside.isVisible = false
                    }
                }
                // On an error the whole banner block is hidden. Other statuses leave its
                // visibility as it was.
                if (it.status == Status.ERROR) {
                    binding.bannerOutside.isVisible = false
                }
            }
        }
        // Both fill and click are delegated by position, so the manager's list must line up with
        // the size passed to setContentViewFromLayout.
        binding.bannerLayout.setFillBannerAdapter(BannerImageBinder(manager, this))
        binding.bannerLayout.setOnBannerItemClickListener(BannerLinkClickHandler(manager, this))
    }

    /**
     * 显示所在地
     */
    private fun initCountry() {
        // A null or blank location hides the row entirely instead of showing an empty label.
        viewModel.city.observe(viewLifecycleOwner) { location ->
            if (location.isNullOrBlank()) {
                binding.tvLocation.isVisible = false
            } else {
                binding.tvLocation.isVisible = true
                binding.tvLocation.text = location
            }
        }
    }

    /**
     * 显示优惠券数量
     */
    private fun initCoupon() {
        // getInstance may return null, so the calls below use safe calls. The instance is kept for
        // the refresh in onResume.
        val manager = ProfileCacheManager.getInstance(lifecycleScope)
        profileEventManager = manager
        manager?.loadProfile()?.observeResult(viewLifecycleOwner) { bean ->
            if (bean == null) {
                return@observeResult
            }
            val msvCoupon = binding.msvCoupon
            // A null couponCount counts as 0. Only a positive count is shown: 3 displays "3",
            // while 0 displays an empty string.
            val couponCount = bean.couponCount ?: 0
            msvCoupon.setContent(if (couponCount > 0) bean.couponCount?.toString() ?: "" else "")
            msvCoupon.showContent()
            msvCoupon.setContentTextColor(R.color.blue_456EFF.getColor())
            // The share row is hidden every time coupon data arrives.
            binding.msvShare.isVisible = false
        }
    }

    /**
     * Only starts the request. The location text is set later by the observer in initCountry.
     */
    private fun initUserInfo() {
        viewModel.loadCity()
    }

    /**
     * 登录后内容撑满并允许拖动标题栏
     */
    private fun changeScrollContentHeight(isMatchParent: Boolean) {
        // Logged in: the content fills the parent and the app bar can be dragged. Logged out: the
        // content wraps its children and dragging is refused.
        canDrag = isMatchParent
        val layoutParams = binding.profileScrollContent.layoutParams
        if (isMatchParent) {
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * 设置会员 阴影与圆角
     */
    private fun setVipOutline() {
        // The outline is a rounded rectangle over the view's current bounds with a 16 dp radius.
        // It is computed each time the outline is requested, so it follows size changes.
        binding.groupVip.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                //圆角大小
                val circleSize = 16f.dpToPxF()
                outline.setRoundRect(Rect(0,
                    0,
                    view.width,
                    view.height),
                    circleSize)
            }
        }
        //设定Provider后需要将View的setClipToOutline设置为true
        binding.groupVip.clipToOutline = true
    }

    /**
     * 初始化用户
     */
    private fun initUser() {
        // Each branch sets all menu and header visibilities explicitly, so the method can be rerun
        // safely after a login or logout event.
        val isLogin = LoginManager.isLoggedIn()

        if (isLogin) {
            //已经登陆
            changeScrollContentHeight(true)
            binding.llLoginMenu.isVisible = true
            binding.llNotLoginMenu.isVisible = false
            binding.profileNoLogin.isVisible = false
            binding.profileLoginInfo.isVisible = true
            binding.profileLoginCard.isVisible = true
            initUserInfo()
            binding.tvUserNameBar.setOnClickListener(null)

            val user = UserManager.getUserInfoBean()
            user?.let {
                // A sex value of 2 selects the girl avatar. Every other value, including null,
                // selects the boy avatar, which is used as both the placeholder and the error
                // image.
                val avatarBg = if (it.sex == 2) R.mipmap.ic_default_avatar_girl else R.mipmap.ic_default_avatar_boy
                GlideImageRequest.of(binding.ivAvatar)
                    .forContext(requireContext())
                    .roundCorners(5f.dpToPx())
                    .placeholder(avatarBg)
                    .error(avatarBg)
                    .centerCrop()
                    .load(it.head_pic ?: "")
                    .execute()
                // Falls back from a blank nickname to the username, then to an empty string. The
                // collapsed bar shows the same text.
                binding.tvNickname.text = if (it.nickname.isNullOrBlank()) it.username ?: "" else it.nickname
                binding.tvUserNameBar.text = binding.tvNickname.text
                // The guide is posted one second later. profileGuide checks login, the stored flag
                // and tab state again when it actually runs.
                binding.llLoginMenu.postDelayed({
                    profileGuide()
                }, 1000)
                // The settings icon is shown only when logged in; the logged-out path sets it
                // fully transparent.
                binding.ivSettingBar.alpha = 1f
            }

        } else {
            //未登陆
            changeScrollContentHeight(false)
            binding.llNotLoginMenu.isVisible = true
            binding.llLoginMenu.isVisible = false
            binding.ivSettingBar.alpha = 0f
            binding.profileNoLogin.isVisible = true
            binding.profileLoginInfo.isVisible = false
            binding.profileLoginCard.isVisible = true

            // Logged out, the collapsed bar shows a login prompt, and tapping it opens the login
            // route.
            binding.tvUserNameBar.text = R.string.profile_profilehp_login.getString()
            binding.tvUserNameBar.click {
                navigateToActivity("/auth/main")
            }
        }
        //初始化会员
        initVip()
    }

    /**
     * 初始化会员
     */
    private fun initVip() {
        // Called from initUser, from device changes and from device-binding events. It always
        // reads fresh data from LoginManager and UserManager.
        val isLogin = LoginManager.isLoggedIn()
        val isShowVip = isLogin
        //未登录时不显示会员卡
        if (!isShowVip) {
            changeVipSimpleView(false)
            binding.ivEliteStatus.isVisible = false
            return
        }
        binding.ivEliteStatus.isVisible = true

        val manager = UserManager
        val memberInfo = manager.getUserInfoBean()?.member_info
        // The full card appears only when member info exists and either the level is at most 1 or
        // the membership is not active. Missing info, or level above 1 and active, falls through
        // to the compact badge at the end.
        if (memberInfo != null && (memberInfo.level <= 1 || !memberInfo.isVipActived)) {
            changeVipSimpleView(true)
            //显示灰色背景 与 "Elite" 文字设置
            val bg =
                R.drawable.bg_btn_grey_corner_stroke_10_c8d2a6.drawable()
            if (bg != null) {
                val wrappedDrawable = DrawableCompat.wrap(bg).mutate()
                DrawableCompat.setTint(wrappedDrawable, R.color.grey_C8D2E6.getColor())
                binding.ivEliteStatus.background = wrappedDrawable
            }
            binding.ivEliteStatus.setImageResource(R.mipmap.ic_elite)

            binding.vipTitle.text = memberInfo.member_name
            // Gold style: level above 1 and not expired, or member_status -1. White text with the
            // lower background, and no badge: level 1 and isVip. Anything else gets the expired
            // background.
            if (memberInfo.level > 1 && !memberInfo.isExpired || memberInfo.member_status == -1) {
                //会员样式
                binding.vipTitle.setTextColor(R.color.color_FFD561.getColor())
                binding.vipBackground.setBackgroundResource(R.drawable.vip_bg)
            } else if (memberInfo.level == 1 && memberInfo.isVip) {
                //是会员的普通等级
                binding.vipTitle.setTextColor(-0x1)
                binding.vipBackground.setBackgroundResource(R.drawable.vip_lower_bg)
                binding.ivEliteStatus.isVisible = false
            } else {
                //是过期了的非会员样式
                binding.vipTitle.setTextColor(-0x1)
                binding.vipBackground.setBackgroundResource(R.drawable.vip_expired_bg)
            }

            val isLevelUp = memberInfo.level > 1 // 是否是升级

            val danger = 30 //剩余天数提醒阈值
            // The gap to the end time is clamped to zero, so days that have already passed count
            // as 0 rather than going negative.
            var dayLeft = TimeUtils.daysFromNow(memberInfo.member_end_time)
            if (dayLeft < 0) dayLeft = 0

            //会员显示的信息类型，由会员状态、是否升级和剩余天数决定
            val type: Int = when (memberInfo.member_status) {
                // Status 0: type 1 if levelled up, otherwise 4. Status 1 with a level-up: 2 at 30
                // or more days left, otherwise 3. Status 1 without: 6 under 30 days, otherwise 5.
                // Statuses 2 and 3 give 7, and anything else gives 0. For example, status 1, level
                // 2, 12 days left gives type 3.
                0 -> if (isLevelUp) 1 else 4

                1 -> if (isLevelUp) {
                    if (dayLeft >= danger) 2 else 3
                } else {
                    if (dayLeft < danger) 6 else 5
                }

                2, 3 -> 7
                else -> 0
            }
            val endDate = TimeUtils.formatDate(memberInfo.member_end_time, false)


            // Each branch sets the description, arrow, buy button and tip together, so a card
            // rebuilt from a different state shows no leftovers from the previous one.
            when (type) {
                7 -> {
                    //会员过期了
                    binding.vipDesc.text =
                        R.string.i_profile_vip_name_expired.getString()
                    binding.vipArrow.isVisible = true
                    binding.vipBuy.isVisible = false
                    binding.vipTip.isVisible = true
                    // The balance placeholder is always filled with 0 for an expired membership.
                    binding.vipTip.text = fromHtml(
                        R.string.i_profile_ipoint_balcnce.getString(0))
                }

                0 -> {
                    //未开通会员
                    binding.vipDesc.text =
                        R.string.i_profile_vip_open_introd.getString()
                    binding.vipArrow.isVisible = false
                    binding.vipBuy.isVisible = true
                    // Type 0 shows only the description and the buy button labelled to open a
                    // membership.
                    binding.vipBuy.text =
                        R.string.i_profile_vip_open_soon.getString()
                    binding.vipTip.isVisible = false
                }

                // Types 5 and 6 look the same here. The 30-day threshold only changes which number
                // is recorded.
                5, 6 -> {
                    //普通会员，可升级
                    binding.vipDesc.text =
                        fromHtml(R.string.i_profile_member_validity_period.getString(memberInfo.member_day))
                    binding.vipArrow.isVisible = true
                    binding.vipBuy.isVisible = true
                    binding.vipTip.isVisible = false
                    binding.vipBuy.text = R.string.i_profile_member_upgrape.getString()
                }

                2 -> {
                    //已升级会员，剩余天数充足
                    binding.vipDesc.text =
                        fromHtml(R.string.i_profile_vip_validity_period.getString(memberInfo.member_day))
                    binding.vipArrow.isVisible = true
                    binding.vipBuy.isVisible = false
                    binding.vipTip.isVisible = true
                    // Unlike type 7, this tip shows the actual balance from UserManager.
                    binding.vipTip.text =
                        fromHtml(R.string.i_profile_ipoint_balcnce.getString(manager.getIpoints()))
                }

                4 -> {
                    //普通会员未激活
                    binding.ivEliteStatus.isVisible = false
                    binding.vipDesc.text =
                        fromHtml(R.string.i_profile_member_validity_period_no_active.getString(memberInfo.member_day))
                    binding.vipArrow.isVisible = false
                    binding.vipBuy.isVisible = false
                    binding.vipTip.isVisible = true
                    binding.vipTip.text = R.string.i_profile_vip_active_tip.getString()
                }

                1 -> {
                    //已升级会员未激活
                    binding.vipDesc.text =
                        fromHtml(R.string.i_profile_vip_validity_period_no_active.getString(memberInfo.member_day))
                    binding.vipArrow.isVisible = false
                    binding.vipBuy.isVisible = false
                    binding.vipTip.isVisible = true
                    binding.vipTip.text = R.string.i_profile_vip_active_tip.getString()
                }

                3 -> {
                    //已升级会员即将过期，可续费
                    binding.vipDesc.text =
                        fromHtml(R.string.i_profile_vip_validity_period.getString(memberInfo.member_day))
                    binding.vipArrow.isVisible = true
                    binding.vipBuy.isVisible = true
                    binding.vipTip.isVisible = false
                    // Type 3 is the only state whose buy button shows the renew label.
                    binding.vipBuy.text = R.string.i_profile_vip_renew.getString()
                }
            }

            // The listeners are reassigned on every full-card run, so the tracking event always
            // sends the member info and dayLeft from the latest run.
            binding.vipBuy.click {

                UrlRouter.openFlutter(requireContext(), "buy_member_page")
                tcVipEvent(memberInfo, dayLeft)

            }
            binding.groupVip.click {
                UrlRouter.openFlutter(requireContext(), "buy_member_page")
                tcVipEvent(memberInfo, dayLeft)
            }
            // Returning here keeps the compact-badge code below from overriding the full card.
            return
        }
        // Compact path: the card views are hidden and the badge gets a gold background with a
        // black icon.
        changeVipSimpleView(false)
        val bg = R.drawable.bg_btn_grey_corner_stroke_10_c8d2a6.drawable()
        if (bg != null) {
            val wrappedDrawable = DrawableCompat.wrap(bg).mutate()
            DrawableCompat.setTint(wrappedDrawable, R.color.color_FFD561.getColor())
            binding.ivEliteStatus.background = wrappedDrawable
        }
        val elite = R.mipmap.ic_elite.drawable()
        if (elite != null) {
            val wrappedDrawable = DrawableCompat.wrap(elite).mutate()
            // -0x1000000 as an Int is 0xFF000000, which is opaque black.
            DrawableCompat.setTint(wrappedDrawable, -0x1000000)
            binding.ivEliteStatus.setImageDrawable(wrappedDrawable)
        }
    }

    /**
     * 显示或隐藏卡包上的会员卡
     */
    private fun changeVipSimpleView(isSimple: Boolean) {
        // The card container and all its text and button views are shown or hidden as one group.
        binding.groupVip.isVisible = isSimple
        binding.vipBackground.isVisible = isSimple
        binding.vipBuy.isVisible = isSimple
        binding.vipTitle.isVisible = isSimple
        binding.vipDesc.isVisible = isSimple
        binding.vipTip.isVisible = isSimple
        binding.vipTip.isVisible = isSimple
    }

    private fun fromHtml(html: String): CharSequence {
        // The formatted strings carry HTML markup, so they are turned into styled text rather than
        // shown raw.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Sends the member name, the clamped days left and the formatted end date with the membership
     * tracking event.
     */
    fun tcVipEvent(memberInfo: UserInfoBean.MemberInfo, dayLeft: Int) {
        trackEvent("profile_membership") {
            mapOf(
                "level" to memberInfo.member_name,
                "expired_days" to dayLeft,
                "expire_time" to TimeUtils.formatDate(memberInfo.member_end_time, false)
            )
        }
    }

    /**
     * Shows nothing unless the user is logged in, the stored flag is unset and no tab switch is
     * pending. Any exception is logged instead of being thrown.
     */
    private fun profileGuide(){
        if (!LoginManager.isLoggedIn()){
            return
        }
        val appSharedPreferences = MmkvStore.getBoolean("app_guide_profile_flag", false)
        if (appSharedPreferences){
            return
        }
        //切到其他页面后不显示引导
        if (startShowGuide){
            return
        }
        // Built with the other tabs at start, this page is resumed only while its tab is in front; until then the
        // guide waits, and coming to the tab shows it.
        if (!isResumed) {
            startShowGuide = true
            return
        }
        try {
            val highlight = HighLight(activity)
            val topView = object : HighLight.OnPosCallback {
                // Places the guide layout at the highlighted view's left edge, directly below its
                // bottom.
                override fun getPos(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
                    marginInfo.leftMargin = rectF.left
                    marginInfo.topMargin = rectF.bottom
                }
            }
            val bottomView = object : HighLight.OnPosCallback {
                // Lifts the guide layout by the view's height above the given bottom margin, so it
                // sits above the highlighted row.
                override fun getPos(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
                    marginInfo.leftMargin = rectF.left
                    marginInfo.bottomMargin = bottomMargin + rectF.height()
                }
            }
            val hlViewParam = RectLightShape(0f, 0f, 0f, 10f.dpToPxF(), 10f.dpToPxF())
            // A missing service trips the !! operator, and a wrong type fails the cast. Both throw
            // inside the try block and are only logged.
            val appService = navigateToService<Any?>("/app/app_service")!! as IAppService
            val rootView = appService.getHomeLayout(requireActivity())
            // Without a root view no guide is shown and the flag stays unset, so it can be tried
            // again later.
            if (rootView == null) {
                return
            }
            // Highlights msvMyDevices with the top layout and msvMyOrder with the bottom layout.
            // One lambda stores the done flag and the other wires the guide's buttons through
            // initClick.
            highlight.autoRemove(false).anchor(rootView)
                .addHighLight( binding.msvMyDevices, R.layout.profile_guide_main_top, topView , hlViewParam)
                .addHighLight( binding.msvMyOrder, R.layout.profile_guide_main_bottom, bottomView, hlViewParam)
                .setOnRemoveCallback { setGuideFlag() }
                .setOnShowCallback { initClick(highlight, it) }

            highlight.show()
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

    /**
     * Once this is true, both profileGuide and the tab-change handler return early for good.
     */
    private fun setGuideFlag(){
        MmkvStore.putBoolean("app_guide_profile_flag", true)
    }

    /**
     * The next button's label is compared with the home_guide_know string to choose between two
     * HighLight calls; the skip button always makes the first of them. Views that are missing from
     * the layout are ignored.
     */
    private fun initClick(highlight: HighLight, view: HightLightView) {
        val tvNextJump = view.findViewById<TextView?>(R.id._tv_next_guide)
        tvNextJump?.click {
            if (it.text.toString() == R.string.home_guide_know.getString()){
                highlight.remove()
            }else{
                highlight.next()
            }
        }

        val tvJump = view.findViewById<TextView?>(R.id._tv_jump_guide)
        tvJump?.click {
            highlight.remove()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(e: LoginEvent) {
        // Rebuilds the whole header and membership card for the logged-in state.
        initUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLocationInfo(event: UpdateCommonLocationInfoEvent) {
        // Requests the location again; the initCountry observer updates the text.
        initUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(event: UpdateUserInfoEvent) {
        initUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(e: LogoutEvent) {
        // Expands the header so a logged-out user, whose content only wraps and cannot be dragged,
        // is not left collapsed. Both unread dots are cleared.
        binding.profileAppBar.setExpanded(true)
        initUser()
        binding.msvCs.findViewById<View?>(R.id._v_red_point)?.isVisible = false
        binding.msvCs2.findViewById<View?>(R.id._v_red_point)?.isVisible = false
    }

    //绑定新卡后刷新会员状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindNewCardEvent(event: BindDeviceSuccessEvent) {
        // The membership card is refreshed only when the event's isMogoS flag is set.
        if (event.isMogoS()){
            initVip()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserAvatarEvent(event: UpdateUserAvatarEvent) {
        // Uses the event's URL directly, with the same sex-based placeholder rule as initUser.
        // Nothing is loaded while logged out.
        val user = UserManager.getUserInfoBean()
        val avatarBg = if (user?.sex == 2) R.mipmap.ic_default_avatar_girl else R.mipmap.ic_default_avatar_boy
        if (LoginManager.isLoggedIn()){
            GlideImageRequest.of(binding.ivAvatar)
                .forContext(requireContext())
                .roundCorners(5f.dpToPx())
                .placeholder(avatarBg)
                .error(avatarBg)
                .load(event.url)
                .execute()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePagerChangerEvent(event: HomePageChangeEvent) {
        // If the guide is already done, only the index is recorded. Otherwise, going to any tab
        // other than 3 sets the pending flag, and coming back to 3 clears it and shows the guide.
        // For example, the sequence 3, 1, 3 shows it on the second visit to 3.
        mCurrentPosition = event.index
        if (MmkvStore.getBoolean("app_guide_profile_flag", false)){
            return
        }

        if (event.index != 3){
            startShowGuide = true
        }else{
            if (startShowGuide){
                startShowGuide = false
                profileGuide()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCsUnreadCountEvent(event: CsUnreadCountEvent) {
        // Both customer-service rows show a dot when the unread count is positive and hide it
        // otherwise.
        if (event.noReadNum > 0) {
            binding.msvCs.findViewById<View?>(R.id._v_red_point)?.isVisible = true
            binding.msvCs2.findViewById<View?>(R.id._v_red_point)?.isVisible = true
        } else {
            binding.msvCs.findViewById<View?>(R.id._v_red_point)?.isVisible = false
            binding.msvCs2.findViewById<View?>(R.id._v_red_point)?.isVisible = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRewardValue(update: ProfileUpdateRewardEvent){
    }

    override fun onDestroyView() {
        // Unregisters before the base class tears down the view, pairing with the registration in
        // initData.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }
}
