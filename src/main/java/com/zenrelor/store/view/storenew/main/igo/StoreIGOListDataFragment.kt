/*
 * Shows a two-column staggered grid of iGO shelf items passed in through the fragment arguments,
 * followed by a caption footer, and sends each item click to analytics before navigating to the
 * detail route. initView creates the layout manager and the adapter, and initData then fills the
 * adapter from the arguments. When the host is not StoreIGOSingleActivity, a scroll listener shows
 * or hides the host's bottom bar. scheduleBottomBar runs the same end-of-list check after a delay.
 * Each of these paths casts the activity to BottomBarControl, so the host must implement that
 * interface.
 */
package com.zenrelor.store.view.storenew.main.igo

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bottombar.BottomBarControl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreMainIGoAdapter
import com.zenrelor.store.databinding.StoreNewFragmentIgoListDataBinding
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreIGOListDataFragment :
    BaseViewBindingFragment<BaseViewModel, StoreNewFragmentIgoListDataBinding>() {
    companion object {
        val TITLE_KEY = "data1"
        val DATA_KEY = "data2"
        /**
         * Stores the title and the parcelable list under TITLE_KEY and DATA_KEY; initView reads
         * the title for clicks and initData reads the list.
         */
        fun newInstance(title: String, datas: ArrayList<StoreShelvesBean.Shelve>): StoreIGOListDataFragment {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putParcelableArrayList(DATA_KEY, datas)
            return StoreIGOListDataFragment().apply {
                arguments = bundle
            }
        }
        /**
         * If getItem returns null, analytics receives the string null as the ID and the route
         * receives shelveId 0.
         */
        private fun onItemClick(
            title: String?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.getItem(position) as StoreShelvesBean.Shelve?
            trackEvent("商城首页_iGO_商品_点击"){
                it["商品ID"]=data?.shelves_id.toString()
                it["所在分类"]=title.toString()
            }
            // 跳转商品详情
            navigateToActivity("/store_new/detail/igo"){
                 withInt("shelveId",data?.shelves_id ?: 0)
                    .withString("category2",title)
                    .withString("item_list_name","iGO商品")
            }
        }
    }
    private val handler = Handler()
    /**
     * Acts only when hidden is false, and only ever shows the bar. It does so for an empty
     * adapter, or when the last adapter position is fully visible in either span; with itemCount
     * 7, it looks for 6 among the span positions.
     */
    private fun updateBottomBar(hidden: Boolean, fragment: StoreIGOListDataFragment) {
        if (!hidden) {
            if ((storeAdapter?.itemCount ?: 0) == 0) {
                (requireActivity() as BottomBarControl).setBottomBarVisible(true)
            } else {
                if (getLastVisiblePositions().contains((storeAdapter?.itemCount ?: 1) - 1)) {
                    (requireActivity()as BottomBarControl).setBottomBarVisible(true)
                }
            }
        }
    }

    fun scheduleBottomBar(hidden:Boolean){
        // Runs the check 500 ms later on the looper the handler was created with.
        handler.postDelayed({updateBottomBar(hidden,this)}, 500)
    }

    /**
     * Returns one entry per span, two here, each holding the last fully visible position in that
     * column or RecyclerView.NO_POSITION. The cast relies on the layout manager installed by
     * initView.
     */
    private fun getLastVisiblePositions():IntArray{
        val layoutManager= binding.rcvData.layoutManager as StaggeredGridLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPositions(null)
    }

    fun isLastItemVisible():Boolean{
        return getLastVisiblePositions().contains((storeAdapter?.itemCount ?: 0) - 1)
    }

    var storeAdapter: StoreMainIGoAdapter? = null
        private set
    override fun initData() {
        // The unchecked cast expects the list stored by newInstance; if storeAdapter is still
        // null, the list is dropped.
        val datas = arguments?.get(DATA_KEY) as List<StoreShelvesBean.Shelve>
        storeAdapter?.setNewData(datas)
        screenView("iGO商品")
    }

    override fun initView() {
        binding.rcvData.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        storeAdapter = StoreMainIGoAdapter(false)
        binding.rcvData.adapter = storeAdapter
        binding.rcvData.addItemDecoration(
            SpacingDecoration(0, 0, true, 0, 8f.dpToPx(), 0, 0)
        )

        val footerTv = TextView(requireActivity());
        with(footerTv) {
            setText(R.string.store2_igo_caption)
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(24f.dpToPx(), 24f.dpToPx(), 24f.dpToPx(), 80f.dpToPx())
        }
        storeAdapter?.addFooterView(footerTv)
        val title = arguments?.getString(TITLE_KEY)
        storeAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(title, adapter, view, position)
        }


        if (requireActivity() !is StoreIGOSingleActivity){
            binding.rcvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if ((storeAdapter?.itemCount ?: 0) == 0) {
                        (requireActivity()as BottomBarControl).setBottomBarVisible(true)
                    } else {
                        // Reaching the end takes priority: the bar is shown and the method
                        // returns, so a downward dy in the same event cannot hide it again.
                        if (getLastVisiblePositions().contains((storeAdapter?.itemCount ?: 1) - 1)) {
                            (requireActivity()as BottomBarControl).setBottomBarVisible(true)
                            return
                        }
                        // A dy of at least the list's height is treated as a jump and shows the
                        // bar. Otherwise scrolling up shows it, scrolling down hides it, and a dy
                        // of 0 leaves it unchanged.
                        if (dy >= recyclerView.height) {
                            (requireActivity()as BottomBarControl).setBottomBarVisible(true)
                        } else if (dy < 0) {
                            (requireActivity()as BottomBarControl).setBottomBarVisible(true)
                        } else if (dy > 0) {
                            (requireActivity()as BottomBarControl).setBottomBarVisible(false)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun isNeedBinding() = true

    /** True when the list cannot scroll further up, i.e. its first row is at the top. */
    fun isAtTop() = !binding.rcvData.canScrollVertically(-1)
}
