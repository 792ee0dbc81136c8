/*
 * Shows a row of content views as a carousel in a ScaleViewPager, where ScaleTransformer shrinks
 * the side pages and the pager can page endlessly and advance on a timer. Attributes read in init
 * configure the pager, and relayoutPager re-adds it with side margins so that neighbouring pages
 * peek in. Content arrives through setContentViewList or setContentViewFromLayout. The inner
 * adapter maps pager positions back onto the list with modulo, and page callbacks reach the
 * outside listener reduced the same way. Auto-play is a self-reposting runnable: it starts on
 * attach, pauses while touched and is cancelled by stopAutoPlay.
 */
package com.zenrelor.scalebanner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.core.util.Consumer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * Implements AutoPlayDelegate so the pager can pass its release velocity to onFling, which chooses
 * the page to settle on.
 */
class ScaleBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener, ScaleViewPager.AutoPlayDelegate {
    companion object

    private lateinit var viewPager: ScaleViewPager
    private lateinit var scaleTransformer: ScaleTransformer
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var fillBannerAdapter: ((layout: ScaleBannerLayout, view: View, position: Int) -> Unit)? = null
    private var onBannerItemClick: ((bl: ScaleBannerLayout, view: View, position: Int) -> Unit)? = null
    /**
     * Set only by refreshLayout and never cleared, so every later relayout keeps the pager at full
     * width with no side margins.
     */
    private var skipMarginCalc = false
    /**
     * Fraction of the last onPageScrolled, from 0 up to 1; onFling and nudgePager read it.
     */
    private var pageOffset = 0f

    //组件之间的间距
    private var pageMargin = 0

    //是否自动轮播
    private var autoPlay = true

    //自动滚动的间隔
    private var autoPlayInterval = 5000

    //内容页与组件宽度的比例，0 - 1
    private var pageScale = 0.9f

    //页面切换一个 item 所需的时长
    private var pageChangeDuration = 1000

    // ViewPager 是否可以滑动
    private var allowUserScrollable = true

    /**
     * When true the adapter reports Int.MAX_VALUE pages and positions wrap with modulo;
     * setContentViewList turns it off for fewer than five views unless hackyViewList is padded.
     */
    private var unlimitedPlay = true

    private val contentViewList: ArrayList<View> = ArrayList()
    /**
     * Holds the real views plus extra inflated copies up to five; when it is non-empty the adapter
     * takes views from it instead of contentViewList.
     */
    private val hackyViewList: ArrayList<View> = ArrayList()

    /**
     * Left-hand page index from the last onPageScrolled; onFling compares it with
     * viewPager.currentItem to tell which way the drag went.
     */
    private var currentPosition = -1
    private var firstLoad = true

    private var autoPlayRunnable: AutoPlayRunnable

    private var pendingNudge = true
    /**
     * The first call only clears pendingNudge. Later calls act only in endless mode with items
     * while the pager rests between pages, stepping back one page and then forward again to the
     * same index. Auto-play is always stopped.
     */
    private fun nudgePager() {
        stopAutoPlay()
        if (!pendingNudge && unlimitedPlay && getItemCount() > 0 && pageOffset != 0f) {
            viewPager.setCurrentItem(viewPager.currentItem - 1)
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
        pendingNudge = false
    }

    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Each attribute falls back to the field's current default when it is absent.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleBannerLayout)
            pageChangeDuration =
                typedArray.getInt(R.styleable.ScaleBannerLayout_banner_pageChangeDuration, pageChangeDuration)
            autoPlayInterval =
                typedArray.getInt(R.styleable.ScaleBannerLayout_banner_autoPlayInterval, autoPlayInterval)
            pageScale =
                typedArray.getFloat(R.styleable.ScaleBannerLayout_banner_pageScale, pageScale)
            pageMargin =
                typedArray.getDimensionPixelSize(R.styleable.ScaleBannerLayout_banner_pageMargin, pageMargin)
            autoPlay =
                typedArray.getBoolean(R.styleable.ScaleBannerLayout_banner_autoPlay, autoPlay)
            unlimitedPlay =
                typedArray.getBoolean(R.styleable.ScaleBannerLayout_banner_unlimitedPlay, unlimitedPlay)
            allowUserScrollable =
                typedArray.getBoolean(R.styleable.ScaleBannerLayout_banner_allowUserScrollable, allowUserScrollable)
            typedArray.recycle()
        }
    }

    private fun relayoutPager() {
        // Posted so that width is measured before the margin is derived from it.
        post {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            if (!skipMarginCalc) {
                // The margin is derived from the page scale. With width 1080 and pageScale 0.9 it
                // is 1080 * 0.1 / 2 = 54 px plus 16dp on each side; a scale of 1 uses pageMargin
                // plus 16dp; any other scale gives 0.
                val margin = if (pageScale == 1f) {
                    pageMargin + 16f.dpToPx()
                } else if (pageScale < 1f && pageScale > 0f) {
                    (width * (1 - pageScale) / 2).toInt() + 16f.dpToPx()
                } else {
                    0
                }
                layoutParams.marginStart = margin
                layoutParams.marginEnd = margin
            }
            // Leaves the pager as the only child and applies the new params by adding it again.
            removeAllViews()
            addView(viewPager, layoutParams)
        }
    }

    private fun initViewPager() {
        viewPager = ScaleViewPager(context)
        scaleTransformer = ScaleTransformer(pageScale)
        // Lets scaled neighbour pages draw outside the pager's bounds, into the margins.
        viewPager.clipChildren = false
        viewPager.overScrollMode = OVER_SCROLL_NEVER
        viewPager.addOnPageChangeListener(this)
        // The ViewPager gap is used only at full scale; at smaller scales the spacing comes from
        // the margins and the transformer.
        if (pageScale == 1f) {
            viewPager.pageMargin = pageMargin
        }
        viewPager.adapter = ScaleViewPagerAdapter()
        viewPager.setPageTransformer(true, scaleTransformer)
        viewPager.setAllowUserScrollable(allowUserScrollable)
        viewPager.setPageChangeDuration(pageChangeDuration)
        viewPager.setAutoPlayDelegate(this)
        relayoutPager()
    }

    private fun setup() = run {
        clipChildren = false
        initViewPager()
    }

    /**
     * Holds the banner weakly so a pending callback does not keep it alive. Each run advances one
     * page and schedules the next run.
     */
    private class AutoPlayRunnable(view: ScaleBannerLayout) : Runnable {
        private val bannerRef: WeakReference<ScaleBannerLayout> = WeakReference(view)
        override fun run() {
            bannerRef.get()?.let {
                it.scrollToNext()
                it.startAutoPlay()
            }
        }
    }

    init {
        // Attributes must be parsed before setup, because initViewPager reads them.
        parseAttributes(attrs)
        autoPlayRunnable = AutoPlayRunnable(this)
        setup()
    }

    private fun scrollToNext() {
        // Endless mode just moves forward, while finite mode wraps from the last index back to 0.
        if (unlimitedPlay) {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        } else {
            if (viewPager.currentItem == contentViewList.size - 1) {
                viewPager.setCurrentItem(0)
            } else {
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch down pauses auto-play, and up or cancel restarts the full interval.
        if (autoPlay) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> startAutoPlay()
                else -> {
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentItem(): Int {
        // Example: currentItem 97 with 4 items gives 1.
        return if (contentViewList.isEmpty()) -1 else viewPager.currentItem % contentViewList.size
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // nudgePager also stops auto-play, so no runnable stays posted after detach.
        nudgePager()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageOffset = positionOffset
        currentPosition = position
        // Positions are reduced by the list size so the listener sees indices inside the real
        // list.
        pageChangeListener?.onPageScrolled(
            position % contentViewList.size,
            positionOffset,
            positionOffsetPixels
        )
    }

    fun setAllowUserScrollable(allowUserScrollable: Boolean) {
        this.allowUserScrollable = allowUserScrollable
        viewPager.setAllowUserScrollable(allowUserScrollable)
    }

    private fun detachPages() {
        (contentViewList + hackyViewList).forEach {
            if (it.parent === viewPager) viewPager.removeView(it)
        }
    }

    fun setContentViewList(viewList: ArrayList<View>) {
        stopAutoPlay()
        if (viewList.isEmpty()) {
            return
        }
        detachPages()
        if (!hackyViewList.containsAll(viewList)) {
            hackyViewList.clear()
        }
        // With fewer than five views and no padding, endless mode is switched off and stays off
        // for later loads.
        if (unlimitedPlay && viewList.size < 5 && hackyViewList.isEmpty()) {
            unlimitedPlay = false
        }
        contentViewList.clear()
        contentViewList.addAll(viewList)
        viewPager.adapter?.notifyDataSetChanged()
        // Keeps two pages on each side so the scaled neighbours are already laid out.
        viewPager.offscreenPageLimit = 2
        post {
            if (unlimitedPlay) {
                if (firstLoad) {
                    // 100 minus 100 % n is a multiple of n, so subtracting 1 lands on the last
                    // item. For n = 3 that is 98 (98 % 3 = 2); the animated step to 99 then shows
                    // item 0 with room to scroll both ways.
                    val startPosition = 100 - 100 % contentViewList.size - 1
                    viewPager.setCurrentItem(startPosition, false)
                    viewPager.setCurrentItem(startPosition + 1)
                    firstLoad = false
                } else {
                    // Later loads step back to index 0 relative to the current position instead of
                    // jumping.
                    setCurrentItem(0)
                }
            }

            if (autoPlay) {
                startAutoPlay()
            }
        }
    }

    fun setCurrentItem(item: Int) {
        // An item past the last index is ignored.
        if (contentViewList.isEmpty() || item > getItemCount() - 1) {
            return
        }
        if (unlimitedPlay) {
            val current = viewPager.currentItem
            //相减为负表示逆向偏移（左移），正向则是右移，需要相对于当前 position
            val offset = item - current % contentViewList.size
            if (offset < 0) {
                var step = -1
                while (step >= offset) { // left
                    viewPager.setCurrentItem(current + step, false)
                    step--
                }
            } else if (offset > 0) {
                var counter = 1
                while (counter <= offset) {// right
                    viewPager.setCurrentItem(current + counter, false)
                    counter++
                }
            }
            // Restarts the auto-play countdown after a manual jump.
            startAutoPlay()
        } else {
            // In finite mode the adapter index equals the item index.
            viewPager.setCurrentItem(item, false)
        }
    }

    fun setPageChangeDuration(duration: Int) {
        //非法情况过滤
        if (duration < 500 || duration > 2000)
            return
        pageChangeDuration = duration
        viewPager.setPageChangeDuration(duration)
    }

    fun setUnlimitedPlay(unlimited: Boolean) {
        this.unlimitedPlay = unlimited
        // Notifies the adapter so getCount switches between Int.MAX_VALUE and the list size.
        viewPager.adapter?.notifyDataSetChanged()
    }

    // 最大轮播数，至少 5 个组件以上才进行无限轮播
    fun setContentViewFromLayout(@LayoutRes viewLayoutId: Int, bannerSize: Int) {
        // Inflates bannerSize separate copies of the layout; a size under 1 does nothing.
        if (bannerSize < 1) {
            return;
        }
        val contentList: ArrayList<View> = ArrayList()
        for (it in 1..bannerSize) {
            contentList.add(
                View.inflate(context, viewLayoutId, null)
            )
        }

        // hack 下限，至少 5 个图片才会进行无限轮播
        detachPages()
        hackyViewList.clear()
        if (unlimitedPlay && bannerSize < 5) {
            hackyViewList.addAll(contentList)
            for (it in 1..5 - bannerSize) {
                hackyViewList.add(View.inflate(context, viewLayoutId, null))
            }
        }
        setContentViewList(contentList)
    }

    fun startAutoPlay() {
        stopAutoPlay()
        if (autoPlay) {
            // stopAutoPlay runs first, so at most one runnable is pending on this view.
            postDelayed(autoPlayRunnable, autoPlayInterval.toLong())
        }
    }

    //跳过外边距计算，重新布局 ViewPager
    fun refreshLayout() {
        // Once set, every later relayout skips the margin calculation.
        skipMarginCalc = true
        relayoutPager()
    }

    /**
     * Called with the release velocity. The thresholds are ±400 for speed and 0.7 or 0.3 for
     * offset, which decide whether to finish the page change or snap back.
     */
    override fun onFling(xVelocity: Float) {
        when {
            currentPosition < viewPager.currentItem -> {
                // The drag revealed the previous page. It is kept on a rightward fling, or when
                // less than 70% of the way back and not flung left. Example: offset 0.5 and
                // velocity 0 settles on currentPosition.
                if (xVelocity > 400f
                    || (pageOffset < 0.7f && xVelocity > -400f)
                ) {
                    viewPager.scrollToItem(currentPosition, true)
                } else {
                    viewPager.scrollToItem(currentPosition + 1, true)
                }
            }
            currentPosition == viewPager.currentItem -> {
                // Dragging toward the next page, it advances on a leftward fling or past 30%
                // without a rightward fling.
                if (xVelocity < -400f
                    || (pageOffset > 0.3f && xVelocity < 400f)
                ) {
                    // 丢手时位置偏移大于 30% 并且滑动速度大于一定位移，则切换到下一页
                    viewPager.scrollToItem(currentPosition + 1, true)
                } else {
                    viewPager.scrollToItem(currentPosition, true)
                }
            }
            else -> {
                // Any other state settles on the left-hand page.
                viewPager.scrollToItem(currentPosition, true)
            }
        }
    }

    fun getItemCount(): Int {
        return contentViewList.size
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageChangeListener?.onPageScrollStateChanged(state)
    }

    override fun onPageSelected(position: Int) {
        pageChangeListener?.onPageSelected(position % contentViewList.size)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
    }

    fun setAutoPlay(open: Boolean) {
        autoPlay = open
    }

    fun setAutoPlayInterval(autoPlayInterval: Int) {
        this.autoPlayInterval = autoPlayInterval
    }

    fun setFillBannerAdapter(adapter: (layout: ScaleBannerLayout, view: View, position: Int) -> Unit) {
        this.fillBannerAdapter = adapter
    }

    fun setIndicator(indicatorConsumer: Consumer<ViewPager>) {
        indicatorConsumer.accept(viewPager)
    }

    fun setOnBannerItemClickListener(listener: (bl: ScaleBannerLayout, view: View, position: Int) -> Unit) {
        onBannerItemClick = listener
    }

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        pageChangeListener = onPageChangeListener
    }

    fun stopAutoPlay() {
        removeCallbacks(autoPlayRunnable)
    }

    inner class ScaleViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // Reports Int.MAX_VALUE in endless mode so pages can keep going forward without
            // running out.
            return if (unlimitedPlay && contentViewList.isNotEmpty()) Int.MAX_VALUE else contentViewList.size
        }

        override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the view itself, so identity is the match.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (contentViewList.isEmpty()) {
                return false
            }

            val finalPosition = (position % contentViewList.size)
            // Example: 3 content views, 5 padded views, position 7 picks padded view 2, while the
            // fill callback gets index 1.
            val view: View =
                if (hackyViewList.isEmpty()) contentViewList[finalPosition] else hackyViewList[position % hackyViewList.size]

            val itemClickListener = onBannerItemClick
            if (itemClickListener != null) {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Reports the pager's current item reduced to the list, not the clicked
                        // view's own position.
                        val currentPosition = viewPager.currentItem % contentViewList.size
                        itemClickListener(this@ScaleBannerLayout, v, currentPosition)
                    }
                })
            }
            fillBannerAdapter?.invoke(this@ScaleBannerLayout, view, finalPosition)
            // The same views serve many positions and destroyItem removes nothing, so a view must
            // leave its old parent before it is added again.
            val viewParent = view.parent
            if (viewParent != null) {
                (viewParent as ViewGroup).removeView(view)
            }
            container.addView(view)
            return view
        }

        /**
         * Pages are left attached; they are only moved when instantiateItem reuses the view or
         * detached when new content is set.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = Unit
    }
}
