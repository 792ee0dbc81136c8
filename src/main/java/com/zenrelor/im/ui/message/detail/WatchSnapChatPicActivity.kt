/*
 * Shows one flash (snap-chat) image full screen from a routed IMMessage and reports it as read
 * when the user leaves. The message comes in through the router's Autowired injection, and
 * initData then wires the tap listener and starts loading. loadPic uses the attachment's local
 * path as a File when there is one and otherwise the url, and keeps the loading layout visible
 * until the Glide request reports completion. Tapping the PhotoView goes through onBackPressed, so
 * a tap and the back key both post FlashImageHasReadEvent before the activity closes.
 */
package com.zenrelor.im.ui.message.detail

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import com.zenrelor.im.R
import com.zenrelor.im.event.FlashImageHasReadEvent
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import glide.GlideImageRequest
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/im/chatting/view_snapchat_pic")
class WatchSnapChatPicActivity : BaseActivity<BaseViewModel>() {
    /**
     * Filled from the "message" extra by the generated injector; loadPic does nothing while it is
     * null.
     */
    @Autowired(name = "message")
    @JvmField
    var message: IMMessage? = null

    override fun getLayoutId(): Int {
        return R.layout.im_activity_watch_snapchat_pic
    }

    override fun initViewAndEvent() {
        setupListeners()
        loadPic()
    }

    private fun setupListeners() {
        val photoView = findViewById<PhotoView>(R.id._photo_view)
        photoView.setOnViewTapListener { _, _, _ -> onBackPressed() }
    }

    private fun loadPic() {
        val message = message ?: return
        val attachment = message.attachment as SnapChatAttachment
        val path = attachment.path
        var res: Any = attachment.url
        // A non-null path always wins over the url, whether or not the file still exists.
        if (null != path) {
            res = File(path)
        }
        findViewById<LinearLayout>(R.id.loading_layout).visibility = View.VISIBLE
        GlideImageRequest.of(findViewById<PhotoView>(R.id._photo_view))
                .forContext(this)
                .progressListener { _, _, _, isComplete, _ ->
                    if (isComplete) {
                        // Only the completion callback hides the loading layout; callbacks where
                        // isComplete is false leave it showing.
                        findViewById<LinearLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                }
                .load(res)
                .execute()
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(FlashImageHasReadEvent(message!!))
        super.onBackPressed()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base setup so black overrides the default status bar colour.
        BarUtil.setStatusBarColor(this, Color.BLACK)
    }
}
