/*
 * A RecyclerView adapter that renders SMS rows inside a swipe menu and runs in two modes toggled
 * by setEditMode. In normal mode, tapping a row reports it to the listener and marks it read
 * locally. In edit mode, swiping is off and taps toggle membership in selectedItems, which is
 * republished through selectedItemsLiveData. Contact names are looked up off the main thread, and
 * the results are disposed through the delegated RxAutoDisposable.
 */
package com.zenrelor.ivoice.ui.sms.main

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.IVoiceSmsBean
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.reactivex.Observable
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * desc   : 短信
 */
class IVoiceSmsMainAdapter : BaseQuickAdapter<IVoiceSmsBean, BaseViewHolder>(
    R.layout.ivoice_fragment_sms_main_item
), RxAutoDisposable by RxAutoDisposableImpl() {

    /**
     * The adapter only changes readTime and selection itself; the host receives reads, opens and
     * deletes through these callbacks.
     */
    interface OnSmsItemClickListener {
        fun onItemRead(item: IVoiceSmsBean)

        fun onItemClick(item: IVoiceSmsBean, isRead: Boolean)

        fun onItemDelete(item: IVoiceSmsBean, position: Int)
    }

    // 编辑模式
    private var editMode: Boolean = false

    // 已选择的条目
    private val selectedItems = ArrayList<IVoiceSmsBean>()

    // 存储已选择的条目
    val selectedItemsLiveData: MutableLiveData<ArrayList<IVoiceSmsBean>> =
        MutableLiveData<ArrayList<IVoiceSmsBean>>(arrayListOf())

    private var listener: OnSmsItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: IVoiceSmsBean) {
        // Assumes the item layout's root view is a SwipeMenuLayout, or this cast throws.
        val swipeMenuLayout = helper.itemView as SwipeMenuLayout

        // Disabling the swipe in edit mode keeps taps on a row for selection instead of opening
        // the menu.
        swipeMenuLayout.setSwipeEnable(!this.editMode)

        helper.setGone(R.id._iv_sms_main_item_check, this.editMode)

        // A readTime of 0 means unread; the unread marker is hidden in edit mode.
        helper.setVisible(
            R.id._tv_sms_main_item_unread,
            item.readTime == 0 && !this.editMode
        )


        // Type 1 shows the recipient and every other type shows the sender.
        val phoneNumber = if (item.type == 1) item.smsTo else item.smsFrom
        bindPhone(helper.getView(R.id._tv_sms_main_item_name), phoneNumber)
        helper.setText(R.id._tv_sms_main_item_content, item.smsBody)
        helper.setText(
            R.id._tv_sms_main_item_time,
            TimeUtils.formatTime(item.addTime)
        )

        helper.getView<TextView>(R.id._tv_sms_main_menu_read).clickWithTrigger {
            // 关闭菜单
            swipeMenuLayout.closeMenu()
            // 标记为已读
            item.readTime = (System.currentTimeMillis() / 1000).toInt()
            // adapterPosition is read when the click happens, not at bind time, so it still
            // matches after rows move; the rebind then hides the read action.
            this.notifyItemChanged(helper.adapterPosition)
            // 回调
            listener?.onItemRead(item)
        }
        helper.getView<TextView>(R.id._tv_sms_main_menu_delete).clickWithTrigger {
            // 关闭菜单
            swipeMenuLayout.closeMenu()
            listener?.onItemDelete(item, helper.adapterPosition)
        }
        // The mark-read action is shown only while the message is still unread.
        helper.setGone(R.id._tv_sms_main_menu_read, item.readTime == 0)

        val itemCheck =
            helper.getView<CheckBox>(R.id._iv_sms_main_item_check)
        // Recycled views keep old check states, so each bind recomputes it from selectedItems.
        itemCheck.isChecked = selectedItems.contains(item)

        helper.getView<View>(R.id._group_sms_main_item_group).clickWithTrigger {
            if (!isEditMode()) {
                // isRead reflects the state before this click marks the item read.
                listener?.onItemClick(item, item.readTime != 0)
                // 标记为已读
                if (item.readTime == 0) {
                    item.readTime = TimeUtils.nowSeconds()
                    this.notifyItemChanged(helper.adapterPosition)
                }
            } else {
                if (selectedItems.contains(item)) {
                    itemCheck.isChecked = false
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                    itemCheck.isChecked = true
                }
                // The same list instance is posted each time, so observers see it mutated in
                // place.
                LiveDataUtils.setValueSafely(this.selectedItemsLiveData, this.selectedItems)
            }
        }
    }

    fun setOnSmsMessageItemClickListener(listener: OnSmsItemClickListener) {
        this.listener = listener
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) {
            // Leaving edit mode drops the whole selection.
            selectedItems.clear()
            LiveDataUtils.setValueSafely(this.selectedItemsLiveData, this.selectedItems)
        }
        // A full rebind is needed because every row's check box and swipe state depends on
        // editMode.
        this.notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return this.editMode
    }

    /**
     * Selects all rows. If the counts already match, for example 5 of 5, it returns without
     * posting or rebinding.
     */
    fun updateSelectedItems() {
        if (this.selectedItems.size == this.data.size) {
            return
        }
        this.selectedItems.clear()
        this.selectedItems.addAll(this.data)
        LiveDataUtils.setValueSafely(this.selectedItemsLiveData, this.selectedItems)
        this.notifyDataSetChanged()
    }

    private fun bindPhone(textView: TextView, originPhone: String) {
        textView.text = PhoneNumberUtils.formatNumber(originPhone)
        textView.tag = originPhone
        // Shows the formatted number at once, then resolves the contact name on the io scheduler
        // and applies it on the main thread.
        Observable.just(originPhone)
            .map {
                ContactsHelper.getContactName(textView.context, originPhone)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (textView.tag != originPhone) return@subscribe
                // An empty contact name falls back to the formatted number.
                if (it.isEmpty()) {
                    textView.text = PhoneNumberUtils.formatNumber(originPhone)
                } else {
                    textView.text = it
                }
            }, {
                // On lookup failure the error is logged and the formatted number is kept.
                Logger.e(it)
                if (textView.tag != originPhone) return@subscribe
                textView.text = PhoneNumberUtils.formatNumber(originPhone)
            }).autoDispose()
    }
}
