/*
 * Shows the detail page for a point transfer carried by a chat message, and lets the receiving
 * side accept it. initData wires the accept button, subscribes to the view model's detailResult
 * and receiveResult, then calls loadDetail with the routed transfer id. The detail observer
 * renders one of three states (pending, received, expired and returned), and the receive observer
 * switches the page to the received look after a successful accept. The wording and the buttons
 * that appear depend on isReceiver, which compares the attachment's sender with the current
 * account. In the expired state a clickable span opens a transfer dialog, and onDestroy releases
 * that dialog helper.
 */
package com.zenrelor.im.ui.ipoint

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.im.R
import com.zenrelor.im.bean.IpointTransferDetailBean
import com.zenrelor.im.helper.TransferIPointDialogHelper
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/im/transfer_ipoint/detail")
class IMTransferIPointDetailActivity : BaseActivity<IMTransferIPointDetailVM>() {

   /**
    * Set by the injector class from intent extras of the same names; both stay null when the
    * extras are absent, and then the accept button does nothing.
    */
   @JvmField @Autowired(name = "EXTRA_TRANSFER_MESSAGE") var transferMessage: IMMessage? = null
   @JvmField @Autowired(name = "EXTRA_TRANSFER_IPOINT_ID") var transferIpointId: String? = null

   /**
    * Handed to the transfer dialog from the expired-state link; it keeps its default value when
    * the intent has no account extra.
    */
   @JvmField
   @Autowired(name = "account")
   var account: String = ""
    override fun getLayoutId() = R.layout.im_activity_ipoint_transfer_result

    /**
     * Sets up the view and the observers, then requests the detail for transferIpointId, which may
     * still be null.
     */
    override fun initViewAndEvent() {
       initView()
       observeData()
       viewModel.loadDetail(transferIpointId)
    }

    private fun initView() {

       setToolbar(R.string.im_chat_transfer_details.getString())

       // Accepting needs both the message and a non-empty id; without them a tap is ignored.
       findViewById<TextView>(R.id._tv_receive_ipoint).clickWithTrigger {
          if (transferMessage != null && !transferIpointId.isNullOrEmpty()) {
             viewModel.receiveIpoint(transferMessage!!, transferIpointId!!)
          }
       }
    }

    override fun getPageName() = "IM_私聊_iPoint详情"

    private fun observeData() {
       // Only SUCCESS and ERROR cause a reaction; other statuses and a null wrapper are ignored.
       viewModel.detailResult.observe(this) {
          when (it?.status) {
             Status.SUCCESS -> showDetail(it.data)
             Status.ERROR -> this.showToast(R.string.request_error)
             else -> {}
          }
       }

       viewModel.receiveResult.observe(this) {
          when (it?.status) {
             Status.SUCCESS -> {
                findViewById<ImageView>(R.id._iv_receive_result).setImageResource(R.mipmap.ic_ipoint_receive_success)
                // Falls back to the current time in seconds when the response has no receive_time,
                // e.g. 5000 ms becomes 5.
                val receiveTimeStamp = it.data?.receive_time ?: System.currentTimeMillis() / 1000
                findViewById<TextView>(R.id._tv_receive_time).apply {
                   visibility = View.VISIBLE
                   text = R.string.im_chat_transfer_details_date_bottom.getString(TimeUtils.formatDateTime(receiveTimeStamp.toLong()))
                }
                // Matches the status 1 branch of showDetail, so the page looks the same as when it
                // is reopened after accepting.
                findViewById<TextView>(R.id._tv_ipoint_back2u).visibility = View.GONE
                findViewById<TextView>(R.id._tv_receive_ipoint).visibility = View.GONE
                // 我收款
                if (isReceiver()) {
                   findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_accepted.getString()
                } else {
                   findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_details_received.getString()
                }
             }

             Status.ERROR -> {
                // Uses the response's own message when there is one, otherwise the generic request
                // error.
                if (it.message != null) {
                   this.showToast(it.message)
                } else {
                   this.showToast(R.string.request_error)
                }
             }
             else -> {}
          }
       }
    }

    /**
     * Renders a loaded detail, and a null bean leaves the page untouched. The amount is stored
     * through saveIpoint before it is shown. send_time and receive_time are formatted as
     * timestamps after toLong.
     */
    private fun showDetail(iPointDetail: IpointTransferDetailBean?) {
       iPointDetail ?: return
       val ipoint = iPointDetail.ipoint
       viewModel.currentTransferId = ipoint
       findViewById<TextView>(R.id._tv_ipoint_count).text = R.string.im_ipoint_count.getString(ipoint)
       val status = iPointDetail.status
       val sendTime = iPointDetail.send_time
       val receiveTime = iPointDetail.receive_time
       val expTime = iPointDetail.exp_time
       findViewById<TextView>(R.id._tv_transfer_time).apply {
         visibility = View.VISIBLE
         text = R.string.im_chat_transfer_date.getString(TimeUtils.formatDateTime(sendTime.toLong()))
      }
       // A status other than 0, 1 or 2 leaves the image, tips and buttons as the layout defines
       // them.
       when (status) {
          0 -> {
             // 待确认
             findViewById<ImageView>(R.id._iv_receive_result).setImageResource(R.mipmap.ic_ipoint_receive_waitting)
             findViewById<TextView>(R.id._tv_ipoint_back2u).text = R.string.im_chat_transfer_return_note.getString()

             findViewById<TextView>(R.id._tv_receive_time).visibility = View.GONE
             // The receiver sees the accept button, while the sender sees the return note instead.
             if (isReceiver()) {
                // 我收款
                findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_notconfirm.getString()
                findViewById<TextView>(R.id._tv_ipoint_back2u).visibility = View.GONE
                findViewById<TextView>(R.id._tv_receive_ipoint).visibility = View.VISIBLE
             } else {
                // 我转账
                findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_wait.getString()
                findViewById<TextView>(R.id._tv_ipoint_back2u).visibility = View.VISIBLE
                findViewById<TextView>(R.id._tv_receive_ipoint).visibility = View.GONE
             }
          }
          1 -> {
             // 已领取或收款
             findViewById<ImageView>(R.id._iv_receive_result).setImageResource(R.mipmap.ic_ipoint_receive_success)
             findViewById<TextView>(R.id._tv_receive_time).apply {
               visibility = View.VISIBLE
               text = R.string.im_chat_transfer_details_date_bottom.getString(TimeUtils.formatDateTime(receiveTime.toLong()))
            }
             findViewById<TextView>(R.id._tv_ipoint_back2u).visibility = View.GONE
             findViewById<TextView>(R.id._tv_receive_ipoint).visibility = View.GONE
             if (isReceiver()) {
                // 我收款
                findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_accepted.getString()
             } else {
                // 我转账
                findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_details_received.getString()
             }
             // Reached only for status 1; it passes the possibly null message together with "0".
             viewModel.updateStatus(transferMessage, "0")
          }
          2 -> {
             // 已过期退回
             findViewById<ImageView>(R.id._iv_receive_result).setImageResource(R.mipmap.ic_ipoint_receive_exp_time)
             findViewById<TextView>(R.id._tv_receive_time).apply {
               visibility = View.VISIBLE
               text = R.string.im_chat_transfer_return_date.getString(TimeUtils.formatDateTime(expTime.toLong()))
            }
             findViewById<TextView>(R.id._tv_receive_tip).text = R.string.im_chat_transfer_returned.getString()
             findViewById<TextView>(R.id._tv_ipoint_back2u).apply {
               visibility = View.VISIBLE
               text = buildExpiredText()
            }
             // LinkMovementMethod is needed for the ClickableSpan from buildExpiredText to receive
             // taps; the transparent highlight hides the press colour.
             findViewById<TextView>(R.id._tv_ipoint_back2u).movementMethod = LinkMovementMethod.getInstance()
             findViewById<TextView>(R.id._tv_ipoint_back2u).highlightColor = R.color.transparent.getColor()
             findViewById<TextView>(R.id._tv_receive_ipoint).visibility = View.GONE

          }
       }
    }

    // 转账发起人不是当前账号时为收款方
    private fun isReceiver(): Boolean {
       // The user counts as receiver unless senderAccount is non-null and equals the current
       // account, so a null senderAccount also means receiver.
       val attachment = transferMessage?.attachment as? TransferIPointAttachment
       return !(attachment?.senderAccount != null && attachment.senderAccount == AccountCache.getAccount())
    }

    private fun buildExpiredText(): SpannableStringBuilder {
       val text = R.string.im_chat_transfer_expired.getString()
       val result = SpannableStringBuilder(text)
       // Only the part after the first full-width comma is coloured and clickable. For example, a
       // text of length 10 with the comma at 4 gets spans over 5..10. If there is no comma,
       // indexOf returns -1 and both spans start at 0, covering the whole text.
       val index = text.indexOf("，")
       result.setSpan(
          ForegroundColorSpan(R.color.blue_456EFF.getColor()),
          index + 1,
          text.length,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
       )
       result.setSpan(
          object : ClickableSpan() {
             // Draws the span in the paint's link colour, without an underline.
             override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
             }

             // Opens the transfer dialog for the routed account and the view model's current
             // transfer id.
             override fun onClick(widget: View) {
                TransferIPointDialogHelper.showTransferDialog(
                    this@IMTransferIPointDetailActivity,
                   account,
                   viewModel.currentTransferId)
             }
          }, index + 1, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
       )
       return result
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
       menuInflater.inflate(R.menu.menu_ipoint_detail, menu)
       // Colours the menu title with the theme colour through a span; returning true makes the
       // menu show.
       menu.findItem(R.id.action_ipoint_detail)?.let {
           val text = R.string.im_chat_transfer_ipoint_details.getString()
           val spannableText = SpannableString(text)
           spannableText.setSpan(
               ForegroundColorSpan(R.color.theme_color.getColor()),
               0,
               text.length,
               0
           )
           it.setTitle(spannableText)
       }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
       // Pairs with the showTransferDialog calls made from the expired link, ending the helper's
       // use when the page is destroyed.
       TransferIPointDialogHelper.cancelTransfer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       when (item.itemId) {
          R.id.action_ipoint_detail -> {
              // Handled items return true, and all other items go to the superclass.
              navigateToActivity("/profile/ipoint")
             return true
          }
       }
        return super.onOptionsItemSelected(item)
    }

}
