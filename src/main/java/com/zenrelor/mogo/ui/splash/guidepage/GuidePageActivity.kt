/*
 * First-run introduction (route /home/guidepage): four pages (home, cards, IM, iVoice) in a
 * ViewPager with a dot indicator. Each page is the fragment_guidepage frame with the stub of its
 * own content inflated. "Skip", or the last page's text, records that the guide was seen and opens
 * the main page.
 */
package com.zenrelor.mogo.ui.splash.guidepage

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.appsettings.MmkvStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogo.R
import com.zenrelor.mogo.databinding.ActivityGuidepageBinding
import com.zenrelor.mogo.databinding.FragmentGuidepageBinding
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

@Route(path = "/home/guidepage")
class GuidePageActivity : BaseViewBindingActivity<BaseViewModel, ActivityGuidepageBinding>() {

    private val pageLayouts = intArrayOf(
        R.layout.layout_guidepage_home,
        R.layout.layout_guidepage_card,
        R.layout.layout_guidepage_im,
        R.layout.layout_guidepage_ivoice
    )

    override fun initViewAndEvent() {
        // No guide video ships with the app, so the background video view stays hidden.
        binding.ViewVideo.visibility = View.GONE
        binding.VpContent.adapter = GuidePagerAdapter()
        binding.Indicators.setData(pageLayouts.size, 0)
        binding.VpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.Indicators.setSelectedIndex(position)
            }
        })
        binding.TvSkip.setOnClickListener { goMain() }
    }

    private fun goMain() {
        MmkvStore.putBoolean("app_guide_page_shown", true)
        navigateToActivity("/home/main", this)
        finish()
    }

    private inner class GuidePagerAdapter : PagerAdapter() {
        override fun getCount() = pageLayouts.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentGuidepageBinding.inflate(layoutInflater, container, false)
            val stub = when (position) {
                0 -> page.GuidePageHome
                1 -> page.GuidePageCard
                2 -> page.GuidePageIm
                else -> page.GuidePageIvoice
            }
            stub.layoutResource = pageLayouts[position]
            val content = stub.inflate()
            if (position == pageLayouts.size - 1) {
                content.setOnClickListener { goMain() }
            }
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
