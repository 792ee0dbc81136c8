/*
 * Shows a full-screen, swipeable gallery of zoomable photos built from a list of image strings,
 * opening at a given page. The router fills images and index first. initViewAndEvent then either
 * closes the screen when the list is empty, or attaches a pager adapter that creates one PhotoView
 * page per string, plus a dots indicator bound to the same pager. The zoom callbacks and page
 * selection share one piece of state, the indicator container's visibility. A delayed task later
 * sets that container's top margin once.
 */
package com.zenrelor.store.view.storenew.detail.images

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import glide.GlideImageRequest
import app.screen.DisplayUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreNewActivityPhotoViewerBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/store_new/detail/photo_viewer")
class StoreIgoPhotoViewerActivity : BaseViewBindingActivity<BaseViewModel, StoreNewActivityPhotoViewerBinding>() {

    /**
     * Filled from the intent extra "images" before initViewAndEvent reads it; a null or empty list
     * makes the screen finish at once.
     */
    @Autowired(name = "images")
    @JvmField
    var images: ArrayList<String>? = null

    /**
     * Start page; it stays 0 when the extra is missing.
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    /**
     * Created on the main thread, so tasks posted to it run there.
     */
    private val handler = Handler()


    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    override fun initViewAndEvent() {
        BarUtil.addStatusBarPadding(this, binding.flyClose)

        // Guards every images!! below: past this check the list is non-null and holds at least one
        // item.
        if (images.isNullOrEmptyList()) {
            finish()
            return
        }

        binding.ivClose.clickWithTrigger {
            onBackPressed()
        }

        binding.viewPager.adapter = object : PagerAdapter() {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches key to view; destroyItem relies on the same thing when it casts the key to
            // View.
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val activity = this@StoreIgoPhotoViewerActivity
                // Inflating with a null parent drops the root's XML layout params, so the page
                // gets default params when it is added to the container.
                val viewLayout =
                    LayoutInflater.from(this@StoreIgoPhotoViewerActivity)
                        .inflate(R.layout.layout_image_multi_touch, null) as ViewGroup
                val watchImageView =
                    viewLayout.findViewById<PhotoView>(R.id.watch_image_view)
                GlideImageRequest.of(watchImageView)
                    .forContext(activity)
                    .load(images!![position])
                    .execute()

                // Every page reports its own zoom changes, so zooming any page toggles the one
                // shared indicator.
                watchImageView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                    updateFlyIndicatorVisibility(activity, scaleFactor, focusX, focusY)
                }

                viewLayout.setBackgroundColor(Color.WHITE)

                container.addView(viewLayout)
                return viewLayout
            }


            override fun getCount(): Int {
                return images!!.size
            }

            // POSITION_NONE makes the pager discard and rebuild every page whenever
            // notifyDataSetChanged is called.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }

        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Brings back the indicator, which a zoom-in on the previous page may have hidden.
                binding.flyIndicatorContainer.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // Keeps up to two pages alive on each side of the current one, so at most five pages exist
        // at a time.
        binding.viewPager.offscreenPageLimit = 2
        // Set after the adapter is attached, so the pager has a page count to move within.
        binding.viewPager.currentItem = index

        // Clearing first ensures the container holds exactly one indicator.
        binding.flyIndicatorContainer.removeAllViews()
        val indicator = LayoutInflater.from(this).inflate(
            com.zenrelor.store.R.layout.store_layout_dot_indicator,
            null,
            false
        ) as DotsIndicator
        indicator.setViewPager(binding.viewPager, images!!.size)
        binding.flyIndicatorContainer.addView(indicator)

        handler.postDelayed({
            adjustIndicatorMargin(this)
        }, 300)

    }

    // The page indicator is only shown while the photo is not zoomed in
    private fun updateFlyIndicatorVisibility(
        activity: StoreIgoPhotoViewerActivity,
        scaleFactor: Float,
        focusX: Float,
        focusY: Float
    ) {
        // Example: a factor of 1.2 hides the container, while 1.0 or 0.8 shows it.
        if (scaleFactor <= 1.0f) {
            activity.binding.flyIndicatorContainer.visibility = View.VISIBLE
        } else {
            activity.binding.flyIndicatorContainer.visibility = View.GONE
        }
    }

    // Places the indicator 16dp above the vertical middle of the screen
    private fun adjustIndicatorMargin(activity: StoreIgoPhotoViewerActivity) {
        // Holds half the screen height. For example, 2000 px gives 1000, and with dp(16f) at 48 px
        // the top margin becomes 952.
        val screenHeight = DisplayUtils.getScreenHeight(activity) / 2

        val layoutParams = activity.binding.flyIndicatorContainer.layoutParams
        // The cast requires the container's parent to be a ConstraintLayout; any other parent type
        // makes it throw.
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.topMargin = screenHeight - 16f.dpToPx()

        // Assigning the params back makes the view apply the new margin at its next layout.
        activity.binding.flyIndicatorContainer.layoutParams = marginLayoutParams
    }
}
