/*
 * Drives a country search panel that slides over a bottom sheet. toggle binds the views on its
 * first call and then slides contentLayout in from the right, while hide slides it back out and
 * sets it GONE. Typing schedules a debounced runnable on the shared handler, and that runnable
 * asks the view model to search. The observed searchResult then switches between the shimmer, the
 * empty view, a toast and the adapter's rows. Callers follow each stage through the nullable
 * callback properties, and a picked row reports its mcc. initViewAndEvent must run before hide,
 * contentHeight or setHeight, because they use the lateinit views and searchRunnable.
 */
package com.zenrelor.store.view.mogos2.addon

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.AppHolder
import app.appsettings.ThrottleUtils
import app.screen.DisplayUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.store.R
import com.zenrelor.store.adapter.Mogos2AddOnCountryListAdapter
import com.zenrelor.store.bean.Mogos2SpeedSearchResultBean

class SearchCountryViewExt(
    private val context: Context,
    private val contentLayout: RelativeLayout,
    private val viewModel: Mogos2AddOnViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val sheetBehavior: CustomBottomSheetBehavior<FrameLayout>
) {

    private lateinit var rvCountry: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var viewEmptySearch: View
    private lateinit var searchRunnable: Runnable
    /**
     * Created without a looper, so it posts to the looper of the thread that builds this object.
     * The debounce and the hide animation share it, so hiding cancels a pending search.
     */
    private val handler = Handler()
    private lateinit var listAdapter: Mogos2AddOnCountryListAdapter

    var onHideStart: (() -> Unit)? = null
    var onHideEnd: (() -> Unit)? = null
    var onShowEnd: (() -> Unit)? = null
    var onResultsShown: (() -> Unit)? = null
    var onExpandChanged: ((Boolean) -> Unit)? = null
    var onMccSelected: ((String) -> Unit)? = null

    /**
     * Stays true until the first toggle has bound the views, so toggle runs initViewAndEvent only
     * once.
     */
    private var firstShow = true

    // Slides the content in from the right edge of the screen
    private val showAnimator by lazy {
        ObjectAnimator.ofFloat(
                contentLayout,
                "translationX",
                DisplayUtils.getScreenWidth(context).toFloat(),
                0f
        )
                .also {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            onShowEnd?.invoke()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationStart(p0: Animator) {
                            contentLayout.visibility = View.VISIBLE
                        }

                    })
                }
                .apply { duration = 300 }
    }

    // Slides the content out to the right edge of the screen
    private val hideAnimator by lazy {
        ObjectAnimator.ofFloat(
                contentLayout,
                "translationX",
                0f,
                DisplayUtils.getScreenWidth(context).toFloat()
        )
                .also {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {
                            contentLayout.visibility = View.GONE
                            onHideEnd?.invoke()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationStart(p0: Animator) {
                            handler.removeCallbacks(searchRunnable)
                            onHideStart?.invoke()
                        }

                    })
                }
                .apply { duration = 300 }
    }

    /**
     * Despite the name this only ever shows the panel, and it does nothing while the hide
     * animation runs. The first call reports true to onExpandChanged; later calls report false and
     * scroll the list back to the first row.
     */
    fun toggle() {
        if (!hideAnimator.isRunning) {
            if (firstShow) {
                initViewAndEvent()
                onExpandChanged?.invoke(true)
                firstShow = false
            } else {
                onExpandChanged?.invoke(false)
                rvCountry.scrollToPosition(0)
            }
            // Posting delays the device check and the slide-in until the current UI message
            // finishes. Devices are fetched only when the mogos list is null or empty.
            contentLayout.post {
                if (UserDeviceManager.liveData.value?.mogos.isNullOrEmpty()) {
                    UserDeviceManager.requestUserDevices()
                }
                showAnimator.start()
            }
        }
    }

    /**
     * Public, but a second call would add another observer, touch listener and text watcher, so
     * toggle's firstShow guard is what keeps it to one run.
     */
    fun initViewAndEvent() {
        rvCountry = contentLayout.findViewById(R.id._rv_country)
        etSearch = contentLayout.findViewById(R.id._et_search)
        shimmerLayout = contentLayout.findViewById(R.id._shimmer_layout_search)
        viewEmptySearch = contentLayout.findViewById(R.id._view_empty_search)

        listAdapter = Mogos2AddOnCountryListAdapter()
        listAdapter.bindToRecyclerView(rvCountry)
        // Taps are dropped while throttled or while either animation runs, so onMccSelected fires
        // only while the panel is still. The event is tracked before the animation check.
        listAdapter.setOnItemClickListener { _, _, pos ->
            if (ThrottleUtils.isThrottled())
                return@setOnItemClickListener
            listAdapter.getItem(pos)?.let {
                trackEvent("S2_叠加包购买_全球_搜索_选择结果_点击")
                if (showAnimator.isRunning || hideAnimator.isRunning)
                    return@setOnItemClickListener
                onMccSelected?.invoke(it.mcc)
            }
        }
        rvCountry.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Runs for every touch the list sees and always returns false, so the list keeps
                // its own touches while the sheet behaviour is pointed at this list as its
                // scrollable child.
                sheetBehavior.setScrollableChild(rv)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        viewModel.searchResultLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                // Clears the old rows and hides the empty view while the shimmer shows, so stale
                // results never sit under a loading state.
                Status.LOADING -> {
                    shimmerLayout.startShimmer()
                    shimmerLayout.visibility = View.VISIBLE
                    viewEmptySearch.visibility = View.GONE
                    listAdapter.setNewData(null)
                }
                // Leaves viewEmptySearch as it was; only the list, a toast with the message and
                // the shimmer change.
                Status.ERROR -> {
                    listAdapter.setNewData(null)
                    AppHolder.context.showToast(it.message)
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // Null or empty data shows the empty view without calling setNewData, so the
                    // rows cleared during LOADING stay cleared.
                    if (it.data.isNullOrEmpty()) {
                        viewEmptySearch.visibility = View.VISIBLE
                    } else {
                        listAdapter.setNewData(it.data)
                        viewEmptySearch.visibility = View.GONE
                        onResultsShown?.invoke()
                    }
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    trackEvent("S2_叠加包购买_全球_搜索_点击") { tcMap ->
                        if (!it.data.isNullOrEmpty()) {
                            // Only the first result's area_name is recorded, and only when data is
                            // non-empty.
                            tcMap["搜索结果"] = it.data?.get(0)?.area_name.toString()
                        }
                    }
                }
                else -> {

                }
            }
        }
        searchRunnable = Runnable {
            val key = etSearch.text.toString().trim()
            // A blank or whitespace-only query clears the rows, shows the empty view and disposes
            // any search still in flight instead of searching.
            if (key.isBlank()) {
                listAdapter.setNewData(null)
                viewEmptySearch.visibility = View.VISIBLE
                viewModel.searchDisposable?.dispose()
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                return@Runnable
            }
            viewModel.searchCountry(key)
        }
        // Debounce the search: only run it 500 ms after the last text change
        etSearch.afterTextChanged {
            handler.removeCallbacks(searchRunnable)
            handler.postDelayed(searchRunnable, 500)
        }
    }

    /**
     * Ignored while the slide-in runs, so a hide cannot cut a show short.
     */
    fun hide() {
        if (showAnimator.isRunning) return
        hideAnimator.start()
    }

    /**
     * Height that fits every row: the list's top offset plus its full scroll range plus both
     * paddings. For example, top 120, scroll range 900, padding top 16 and bottom 0 give 1036.
     */
    fun contentHeight() =
        rvCountry.top + rvCountry.computeVerticalScrollRange() + rvCountry.paddingBottom + rvCountry.paddingTop

    /**
     * The list gets whatever is left below its top. For example, h = 800 with rvCountry.top = 120
     * sets the list height to 680.
     */
    fun setHeight(h: Int) {
        contentLayout.layoutParams.height = h
        contentLayout.requestLayout()
        rvCountry.layoutParams.height = h - rvCountry.top
        rvCountry.requestLayout()
    }
}
