/*
 * Slides a card-picking panel in from the right over a bottom sheet, fills its list from the
 * shared device list and reports the tapped card through callbacks. show() builds the views on its
 * first call, then posts a device refresh check and the slide-in. hide() runs the slide-out, which
 * sets the panel GONE at its end. The two lazy animators guard each other: neither starts while
 * the other runs, and card taps are ignored while either runs. The device-list observer groups
 * cards by type, marks each group's first item and signals onDataLoaded after posting to the list.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosCardListAdapter
import com.zenrelor.store.bean.SelectMogosCardSection
import app.appsettings.ThrottleUtils
import app.screen.DisplayUtils
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class SelectMogosCardViewExt(
    private val context: Context,
    private val contentLayout: RelativeLayout,
    private val viewLifecycleOwner: LifecycleOwner,
    private val sheetBehavior: CustomBottomSheetBehavior<FrameLayout>
) {

    var onShowEnd: (() -> Unit)? = null
    var onHideEnd: (() -> Unit)? = null
    var onHideStart: (() -> Unit)? = null
    /**
     * Receives the tapped card's iccid, its name (or "MOGO S" when the name is null), exp_time and
     * status.
     */
    var onCardSelected: ((String, String, Int, Int) -> Unit)? = null
    /**
     * Gets true only on the first show, when the views were just built, and false on every later
     * show.
     */
    var onSheetShownChanged: ((Boolean) -> Unit)? = null
    var onDataLoaded: (() -> Unit)? = null

    private lateinit var rvMogosCard: RecyclerView
    /**
     * initView adds listeners and an observer, so this flag keeps it from running more than once.
     */
    private var firstShow = true
    private lateinit var mogosCardListAdapter: MogosCardListAdapter

    /**
     * Returns without effect while the slide-out runs, so the panel is never pulled back in
     * mid-exit.
     */
    fun show() {
        if (selectCardHideAnimator.isRunning) {
            return
        }
        if (firstShow) {
            initView()
            onSheetShownChanged?.invoke(true)
            firstShow = false
        } else {
            onSheetShownChanged?.invoke(false)
            // A reopened panel always starts at the top of the list.
            rvMogosCard.scrollToPosition(0)
        }
        // The refresh check and the animation run on a later pass of the main queue, not inside
        // the caller. A refresh is requested only when the mogos list is null or empty.
        contentLayout.post {
            if ((UserDeviceManager.liveData.value?.mogos).isNullOrEmptyList()) {
                UserDeviceManager.requestUserDevices()
            }
            if (!selectCardHideAnimator.isRunning) {
                selectCardShowAnimator.start()
            }
        }
    }

    /**
     * Ignored while the slide-in runs, so the panel finishes entering before it can leave.
     */
    fun hide() {
        if (selectCardShowAnimator.isRunning) {
            return
        }
        selectCardHideAnimator.start()
    }

    /**
     * Needs initView to have run first, because rvMogosCard is lateinit. The list gets the height
     * left below its top: for example, height 800 with a list top of 120 gives the list 680.
     */
    fun setContentHeight(height:Int) {
        contentLayout.layoutParams.height = height
        contentLayout.requestLayout()

        rvMogosCard.layoutParams.apply {
            this.height = height - rvMogosCard.top
        }.let {  rvMogosCard.requestLayout() }
    }
    /**
     * Example: top 100, scroll range 500 and paddings of 16 each give 632. Like setContentHeight,
     * this needs initView to have run first.
     */
    fun getRecyclerContentHeight(): Int {
        // 列表顶部位置 + 内容高度 + 上下内边距
        return rvMogosCard.top + rvMogosCard.computeVerticalScrollRange() + rvMogosCard.paddingBottom + rvMogosCard.paddingTop
    }
    fun initView() {
        rvMogosCard = contentLayout.findViewById(R.id.rv_mogos)
        // Shown by the adapter as the empty view, so the loading image fills the list until cards
        // arrive.
        val emptyView = ImageView(context).apply {
            setImageResource(R.mipmap.store_img_store_select_card_loading)
            setBackgroundColor(R.color.bg_common_page.getColor())
            scaleType = ImageView.ScaleType.FIT_XY
        }
        mogosCardListAdapter = MogosCardListAdapter().apply {
            bindToRecyclerView(rvMogosCard)
            setEmptyView(emptyView)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.cv_content && !ThrottleUtils.isFastClick()) {
                    val item =
                        mogosCardListAdapter.getItem(position) as SelectMogosCardSection?
                    // 如果正在前进、正在后退，不允许点击
                    item?.mogo?.let {
                        if (!selectCardShowAnimator.isRunning && !selectCardHideAnimator.isRunning) {
                            onCardSelected?.invoke(
                                it.iccid!!,
                                it.name ?: "MOGO S",
                                it.exp_time,
                                it.status
                            )
                        }
                    }
                }
            }
        }
        // Every intercept pass hands the list to the sheet behavior so it can coordinate its drag
        // with the list. Returning false leaves the touch to the list.
        rvMogosCard.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                sheetBehavior.handleRecyclerTouch(rv)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        // The observer is bound to viewLifecycleOwner and rebuilds the list on each change. Null
        // values are skipped.
        UserDeviceManager.liveData.observe(viewLifecycleOwner) { device ->
            device?.let {
                val deviceList = it
                val dataList = ArrayList<SelectMogosCardSection>()
                val zhList = ArrayList<SelectMogosCardSection>()
                val enList = ArrayList<SelectMogosCardSection>()
                // Type 1 cards come before type 2 cards, and null entries or other types are
                // dropped. For types [2, 1, 2] the list becomes [1, 2, 2], with positions 0 and 1
                // marked first.
                deviceList.mogos?.forEach { mogo ->
                    if (mogo?.type == 1) {
                        zhList.add(SelectMogosCardSection(mogo))
                    } else if (mogo?.type == 2) {
                        enList.add(SelectMogosCardSection(mogo))
                    }
                }
                if (zhList.isNotEmpty()) {
                    zhList[0].isFirst = true
                    dataList.addAll(zhList)
                }
                if (enList.isNotEmpty()) {
                    enList[0].isFirst = true
                    dataList.addAll(enList)
                }
                mogosCardListAdapter.setNewData(dataList)
                // Posting gives the list a chance to lay out the new rows before listeners measure
                // it, for example with getRecyclerContentHeight.
                rvMogosCard.post {
                    notifyDataLoaded()
                }
            }
        }
    }

    private fun notifyDataLoaded() {
        onDataLoaded?.invoke()
    }

    /**
     * Moves the panel from one screen width to the right back to 0 over 300 ms. The panel is made
     * visible at start. The width is read once, on first use.
     */
    private val selectCardShowAnimator by lazy {
        ObjectAnimator.ofFloat(contentLayout, "translationX", DisplayUtils.getScreenWidth(context).toFloat(), 0f)
            .apply {
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        contentLayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onShowEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
            }
    }

    /**
     * The reverse slide: the panel is set GONE at the end, before onHideEnd runs, so it takes no
     * layout space afterwards.
     */
    private val selectCardHideAnimator by lazy {
        ObjectAnimator.ofFloat(contentLayout, "translationX", 0f, DisplayUtils.getScreenWidth(context).toFloat())
            .apply {
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onHideStart?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        contentLayout.visibility = View.GONE
                        onHideEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
            }
    }

}
