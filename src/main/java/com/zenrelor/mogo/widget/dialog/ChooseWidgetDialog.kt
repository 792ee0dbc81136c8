/*
 * Shows a bottom sheet for managing home cards as two lists of card ids: those in use and those
 * available. Tapping delete or add moves an id to the top of the other list, and the in-use list
 * can also be reordered by dragging. On confirm, the dialog compares both lists with snapshots
 * taken when the views were built. Only if something changed does it save both lists locally,
 * upload the in-use order and notify the listener, and then it closes.
 */
package com.zenrelor.mogo.widget.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.R
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import home.HomeApi
import home.cards.HomeCardManager
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class ChooseWidgetDialog(context: Activity) : BaseBottomSheetDialog(context) {

    private lateinit var rcvCurrentUse: RecyclerView
    private lateinit var rcvMoreWidget: RecyclerView

    private lateinit var currentUseAdapter: CurrentUseCardAdapter
    private lateinit var moreWidgetAdapter: MoreWidgetCardAdapter

    /**
     * Called on confirm only when a change was found. The first argument is true when nothing was
     * added or removed, which means only the in-use order changed.
     */
    private var listener: ((isLocalChange: Boolean, addCards: HashSet<String>, removeCards: HashSet<String>) -> Unit)? =
        null

    /**
     * Snapshots taken in initViews. The adapters get ArrayList copies, so moving items between
     * lists never alters these.
     */
    private var initialCurrentUse = arrayListOf<String>()
    private var initialMoreWidget = arrayListOf<String>()
    /**
     * Filled by hasChanges and handed to the listener as they are.
     */
    private var addedWidgets = hashSetOf<String>()
    private var removedWidgets = hashSetOf<String>()

    // No peek height: the base dialog would make the whole sheet that high (60dp showed only its
    // title), so the sheet takes the height of its lists.

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_widget_manage
    }

    private fun initViews() {
        initialCurrentUse = HomeCardManager.getCards(false)
        initialMoreWidget = HomeCardManager.getHideCardIds()

        rcvCurrentUse = mRootView.findViewById(R.id._rcv_current_use)
        rcvCurrentUse.layoutManager = LinearLayoutManager(context)
        currentUseAdapter =
            CurrentUseCardAdapter(ArrayList(initialCurrentUse))
        currentUseAdapter.bindToRecyclerView(rcvCurrentUse)
        val callback = ItemDragAndSwipeCallback(currentUseAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rcvCurrentUse)
        // Dragging starts from the card's option view. Swiping is turned off, so a card leaves the
        // in-use list only through its delete button.
        currentUseAdapter.enableDragItem(touchHelper, R.id.lly_card_option, true)
        currentUseAdapter.disableSwipeItem()

        rcvMoreWidget = mRootView.findViewById(R.id._rcv_more_widget)
        rcvMoreWidget.layoutManager = LinearLayoutManager(context)
        moreWidgetAdapter =
            MoreWidgetCardAdapter(ArrayList(initialMoreWidget))
        moreWidgetAdapter.bindToRecyclerView(rcvMoreWidget)

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            var isLocalChange = false
            if (hasChanges()) {
                isLocalChange = true
                // Both lists are stored locally first, and then the in-use ids are sent to the
                // server.
                HomeCardManager.updateCardLists(currentUseAdapter.data, moreWidgetAdapter.data)
                saveWidgets(currentUseAdapter.data)
            }
            if (isLocalChange) {
                listener?.invoke(
                    removedWidgets.isEmpty() && addedWidgets.isEmpty(),
                    addedWidgets,
                    removedWidgets
                )
            }
            cancel()
        }

        val bindDevice = findViewById<View>(R.id.tv_bind_device)
        bindDevice?.clickWithTrigger {
            if (LoginManager.isLoggedIn()) {
                // Logged-out users are sent to sign-in instead of device binding.
                navigateToActivity("/device/bind")
            } else {
                navigateToActivity("/auth/main")
            }
            dismiss()
        }
        // The bind button is shown only when the card mode is 3.
        bindDevice?.visibility = if (HomeCardManager.getBindDeviceType() == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Fills removedWidgets with ids that started in use but are no longer there. Fills
     * addedWidgets with ids that started in the more list but have left it. Example: in use [a,
     * b], more [c]; tapping add on c gives in use [c, a, b] and more [], so added = {c}, removed =
     * {}, and the result is true.
     */
    private fun hasChanges(): Boolean {
        // 检查删除的Widget
        val currentData = currentUseAdapter.data
        initialCurrentUse.forEach {
            if (!currentData.contains(it)) {
                removedWidgets.add(it)
            }
        }

        // 检查新增的Widget
        val moreData = moreWidgetAdapter.data
        initialMoreWidget.forEach {
            if (!moreData.contains(it)) {
                addedWidgets.add(it)
            }
        }

        if (removedWidgets.isNotEmpty() || addedWidgets.isNotEmpty()) return true

        // 检查顺序是否发生变化
        if (currentUseAdapter.data.size != initialCurrentUse.size) return true

        if (moreWidgetAdapter.data.size != initialMoreWidget.size) return true

        // With no adds or removes, only the in-use order can differ. For example, [a, b] dragged
        // to [b, a] differs at index 0 and counts as a change. The order of the more list is never
        // compared.
        for (index in 0 until currentUseAdapter.data.size) {
            if (currentUseAdapter.data[index] != initialCurrentUse[index]) {
                return true
            }
        }

        return false
    }

    /**
     * Joins ids with commas and no trailing comma, so [a, b, c] becomes "a,b,c". A null list
     * appends nothing.
     */
    private fun saveWidgets(data: List<String>?) {
        val sp = SpannableStringBuilder()
        data?.forEachIndexed { index, s ->
            sp.append(s)
            if (index != data.size - 1) {
                sp.append(",")
            }
        }
        // Each server callback is forwarded to the matching handler of a new CallbackBuilder.
        val builder = CallbackBuilder<Any>()
        HomeApi.cardConfig(sp.toString(), object : SimpleApiCallback<Any>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: Any) {
                builder.onSuccessFunc.invoke(result)
            }
        })
    }

    inner class CurrentUseCardAdapter(data: List<String>) :
        BaseItemDraggableAdapter<String, BaseViewHolder>(
            R.layout.item_main_card_choose_current, data
        ) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_title, HomeCardManager.getCardTitle(item))
            helper.getView<ImageView>(R.id.iv_delete).clickWithTrigger {
                // The position is read when the click happens, not when the row was bound, so it
                // reflects rows moved since. The id is then inserted at the top of the more list.
                remove(helper.layoutPosition)
                moreWidgetAdapter.addData(0, item)
            }
        }
    }

    inner class MoreWidgetCardAdapter(data: List<String>) :
        BaseItemDraggableAdapter<String, BaseViewHolder>(
            R.layout.item_main_card_choose_more, data
        ) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_title, HomeCardManager.getCardTitle(item))
            helper.getView<ImageView>(R.id.iv_add).clickWithTrigger {
                // Mirrors the delete path: the row leaves this list and its id is inserted at the
                // top of the in-use list.
                remove(helper.layoutPosition)
                currentUseAdapter.addData(0, item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Records a page view each time the dialog starts.
        screenView("首页_组件管理")
    }

    override fun initView() {
        // Enables dragging of the sheet before the lists are built.
        isDragEnabled = true
        initViews()
    }

    fun setListener(
        listener: (
            isLocalChange: Boolean,
            addCards: HashSet<String>,
            removeCards: HashSet<String>
        ) -> Unit
    ) {
        this.listener = listener
    }
}
