/*
 * Shows one category of favorited goods and lets the user remove entries from it. The router fills
 * type and goods before init runs. initView uses type to choose the title and column count, then
 * loads goods into the adapter. A remove tap sends the row's collect_id and position to the view
 * model, and the cancelResult observer in initData removes that row on success and sets
 * shouldRefresh, so onDestroy posts a FavoriteGoodsRefreshEvent. onDeleteEvent removes a row whose
 * id matches an incoming event.
 */
package com.zenrelor.profile.ui.favorites.list

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.FavoriteGoodsRefreshEvent
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.ProfileFavoritesGoodsAdapter
import com.zenrelor.profile.bean.ProfileFavoriteGoods
import com.zenrelor.profile.bean.ProfileFavoriteGoodsType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/profile/my_favorites_list")
class GoodsFavoritesListActivity : BaseActivity<GoodsViewModel>() {

    /**
     * Category code compared against ProfileFavoriteGoodsType values. The default -1 matches no
     * branch, so no title, layout manager or data is set.
     */
    @JvmField
    @Autowired(name = "type")
    var type: Int = -1

    /**
     * Items to display, filled by the router under the key "goods". They are added to the adapter
     * once, in initView.
     */
    @JvmField
    @Autowired(name = "goods")
    var goods: ArrayList<ProfileFavoriteGoods> = ArrayList()

    private lateinit var profileFavoritesPackageAdapter: ProfileFavoritesGoodsAdapter

    override fun onDestroy() {
        super.onDestroy()
        // The event is posted only if at least one cancel succeeded on this screen, so
        // FavoriteGoodsRefreshEvent subscribers hear about it only when something changed.
        if (shouldRefresh) {
            EventBus.getDefault().post(FavoriteGoodsRefreshEvent())
        }
    }

    override fun getLayoutId() = R.layout.profile_activity_my_favorites_list

    /**
     * Order matters here: the observer set up in initData uses the adapter that initView creates
     * in the lateinit field.
     */
    override fun initViewAndEvent() {
        initView()
        initData()
    }

    private fun initView() {
        profileFavoritesPackageAdapter = ProfileFavoritesGoodsAdapter()
        profileFavoritesPackageAdapter.bindToRecyclerView(findViewById(R.id._rv_package))
        profileFavoritesPackageAdapter.setOnRemoveListener(object : ProfileFavoritesGoodsAdapter.OnRemoveListener {
            // position is the row's index in the adapter data. It goes out with the cancel request
            // and comes back in the result, which picks the row to remove. Each branch reads
            // collect_id from the item field that matches the category; for example, TYPE_MOGOS1
            // reads mogos1Item.
            override fun onRemove(position: Int, type: Int) {
                pendingCancels[position] = profileFavoritesPackageAdapter.data[position]
                if (type == ProfileFavoriteGoodsType.TYPE_MOGOS.value) {
                    val collectId = profileFavoritesPackageAdapter.data[position].data.mogosItem!!.collect_id
                    viewModel.cancelFavorite(collectId!!, position)
                } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS1.value) {
                    val collectId = profileFavoritesPackageAdapter.data[position].data.mogos1Item!!.collect_id
                    viewModel.cancelFavorite(collectId!!, position)
                } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS2.value) {
                    val collectId = profileFavoritesPackageAdapter.data[position].data.mogos2Item!!.collect_id
                    viewModel.cancelFavorite(collectId!!, position)
                } else if (type == ProfileFavoriteGoodsType.TYPE_IVOICE.value) {
                    val collectId = profileFavoritesPackageAdapter.data[position].data.ivoiceItem!!.collect_id
                    viewModel.cancelFavorite(collectId!!, position)
                }
            }
        })
        // The three mogos categories use a three-column grid and TYPE_IVOICE uses two columns.
        // Each branch sets its own title.
        if (type == ProfileFavoriteGoodsType.TYPE_MOGOS.value) {
            setTitle(getString(R.string.profile_favorite_goods_mogos))
            findViewById<RecyclerView>(R.id._rv_package).layoutManager = GridLayoutManager(this, 3)
            profileFavoritesPackageAdapter.addData(goods)
        } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS1.value) {
            setTitle(getString(R.string.profile_favorite_goods_mogos1))
            findViewById<RecyclerView>(R.id._rv_package).layoutManager = GridLayoutManager(this, 3)
            profileFavoritesPackageAdapter.addData(goods)
        } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS2.value) {
            setTitle(getString(R.string.profile_favorite_goods_mogos2))
            findViewById<RecyclerView>(R.id._rv_package).layoutManager = GridLayoutManager(this, 3)
            profileFavoritesPackageAdapter.addData(goods)
        } else if (type == ProfileFavoriteGoodsType.TYPE_IVOICE.value) {
            setTitle(getString(R.string.profile_favorite_goods_ivoice))
            findViewById<RecyclerView>(R.id._rv_package).layoutManager = GridLayoutManager(this, 2)
            profileFavoritesPackageAdapter.addData(goods)
        }
    }

    private fun initData() {
        viewModel.cancelResult.observe(this@GoodsFavoritesListActivity) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The position returned with the result is the one passed to
                        // cancelFavorite; it finds the row recorded at the tap, which is removed
                        // wherever it now sits.
                        val index = takePendingIndex(resource.data?.position!!)
                        if (index >= 0) profileFavoritesPackageAdapter.remove(index)
                        // When the last row is gone, the grid is replaced by a vertical list
                        // before the empty layout is attached to the RecyclerView's parent.
                        if (profileFavoritesPackageAdapter.data.isNullOrEmptyList()) {
                            findViewById<RecyclerView>(R.id._rv_package).layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            profileFavoritesPackageAdapter.setEmptyView(
                                R.layout.profile_layout_favorite_empty,
                                findViewById<RecyclerView>(R.id._rv_package).parent as ViewGroup
                            )
                        }
                        // Tells onDestroy to post the refresh event.
                        shouldRefresh = true
                    }
                    // On failure the message is shown and the row stays in the list.
                    Status.ERROR -> showToast(resource.message)
                    else -> {}
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEvent(event: FavoriteGoodsRefreshEvent) {
        // An event without a goodsId names no row, so it is ignored.
        if (event.goodsId == null) return
        val data = profileFavoritesPackageAdapter.data
        // Only the first row with a matching id is removed. The TYPE_MOGOS2 branch compares
        // group_id, while the other branches compare goods_id.
        if (type == ProfileFavoriteGoodsType.TYPE_MOGOS.value) {
            for (item in data.indices) {
                if (data[item].data.mogosItem?.goods_id == event.goodsId) {
                    profileFavoritesPackageAdapter.remove(item)
                    return
                }
            }
        } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS1.value) {
            for (item in data.indices) {
                if (data[item].data.mogos1Item?.goods_id == event.goodsId) {
                    profileFavoritesPackageAdapter.remove(item)
                    return
                }
            }
        } else if (type == ProfileFavoriteGoodsType.TYPE_MOGOS2.value) {
            for (item in data.indices) {
                if (data[item].data.mogos2Item?.group_id == event.goodsId) {
                    profileFavoritesPackageAdapter.remove(item)
                    return
                }
            }
        } else if (type == ProfileFavoriteGoodsType.TYPE_IVOICE.value) {
            for (item in data.indices) {
                if (data[item].data.ivoiceItem?.goods_id == event.goodsId) {
                    profileFavoritesPackageAdapter.remove(item)
                    return
                }
            }
        }
    }

    /**
     * Set after any successful cancel and never reset. It is read only in onDestroy.
     */
    private var shouldRefresh = false

    private val pendingCancels = HashMap<Int, ProfileFavoriteGoods>()

    private fun takePendingIndex(position: Int): Int {
        val item = pendingCancels.remove(position) ?: return -1
        return profileFavoritesPackageAdapter.data.indexOfFirst { it === item }
    }
}
