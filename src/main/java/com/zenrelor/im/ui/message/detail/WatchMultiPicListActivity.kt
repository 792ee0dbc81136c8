/*
 * Shows the pictures of a multi-picture message in a four-column grid, downloading the attachment
 * first when no usable local copy exists. initData registers a message-status observer and then
 * either loads the local files or starts a download; the observer loads the pictures once this
 * same message reports transferred, or hides the loading indicator on failure. Loading resolves a
 * directory from the attachment path through MultiPicMessageSender, calling prepareSave when the
 * directory is missing, and gives the listed file paths to PicAdapter. Tapping a picture opens the
 * detail route for a result, and the download is aborted in onStop while the observer is
 * unregistered in onDestroy.
 */
package com.zenrelor.im.ui.message.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.support.v4.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.im.R
import com.zenrelor.im.event.FlashImageHasReadEvent
import com.zenrelor.im.model.CollectMsgQuerier
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.im_activity_multi_pic_list.*
import logging.Logger
import app.image.transform.BlurTransformation
import java.io.File
import java.util.ArrayList
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/chatting/view_multi_pic_list")
class WatchMultiPicListActivity : BaseActivity<BaseViewModel>() {


    lateinit var mAdapter: PicAdapter
    lateinit var mMultiPicModel: MultiPicMessageSender
    private var querier: CollectMsgQuerier? = null

    /**
     * Sent with startRoute and checked in onActivityResult, so only results from the detail screen
     * opened here are handled.
     */
    private val watchRequestCode = 0x112
    @JvmField
    @Autowired(name = "message")
    var message: IMMessage? = null

    //图片存放目录
    private var picDir: String? = null

    @JvmField
    @Autowired(name = "isFromCollection")
    var isFromCollection = false

    @JvmField
    @Autowired(name = "isFlash")
    var isFlash = false

    private var isDownloading = false
    private var future: AbortableFuture<*>? = null
    private var resumeDownload = false
    private var filePath: String? = ""

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.im_chat_album_photolist))
        initViews()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_multi_pic_list
    }

    private fun clearFuture() {
        future = null
        hideLoading()
    }

    /**
     * Builds each item as directory plus separator plus entry name, e.g. a directory "/a/b"
     * holding "1.jpg" and "2.jpg" yields "/a/b/1.jpg" and "/a/b/2.jpg", in the order File.list
     * returns them.
     */
    private fun loadLocalPics(context: Context, message: IMMessage) {
        hideLoading()
        filePath = (message.attachment as? MultiPictureAttachment)?.path
        picDir = mMultiPicModel.getUnzipFolderPath(context, filePath!!)
        val f = File(picDir!!)
        //文件路径为空并且本地文件不存在
        if (filePath.isNullOrBlank() && (!f.exists())) {
            showToast(R.string.im_multi_pic_cleared)
            finish()
            return
        } else {
            //如果本地已经存在
            if (f.exists() && f.isDirectory) {
                val picList = f.list()?.map {
                    //形成图片地址路径
                    picDir + File.separator + it
                }?.toList()
                Logger.d("文件个数 ${picList?.size}")
                mAdapter.setNewData(picList)
                return
            }
            showLoading("")
            // prepareSave runs on this thread before the directory is checked again; if it still
            // does not exist, the grid stays empty and only the loading indicator is hidden.
            mMultiPicModel.unzipFile(context, filePath!!)
            if (f.exists() && f.isDirectory) {
                val picList = f.list()?.map {
                    //形成图片地址路径
                    picDir + File.separator + it
                }?.toList()
                Logger.d("文件个数 ${picList?.size}")
                mAdapter.setNewData(picList)
            }
            hideLoading()
        }
    }

    private fun observeStatus(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, register)
    }

    /**
     * Requires the attachment to be a MultiPictureAttachment, or the cast throws. Returns true
     * only when the SDK reports the attachment as transferred and its path is non-empty and exists
     * on disk, so a transferred message whose file was deleted is downloaded again by initData.
     */
    private fun isDownloaded(message: IMMessage): Boolean {
        if (message.attachStatus == AttachStatusEnum.transferred) {
            if ((message.attachment as MultiPictureAttachment).path.isNullOrEmpty() || (!File(
                    (message.attachment as MultiPictureAttachment).path
                ).exists())
            ) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Receives status changes for every message, so isTheSame limits handling to this screen's
     * message. Transferred with files on disk loads the grid, fail drops the future and hides
     * loading, and any other status is ignored.
     */
    private val msgStatusObserver = Observer<IMMessage> {
        if (!it.isTheSame(message)) return@Observer
        if (it.attachStatus == AttachStatusEnum.transferred && isDownloaded(it)) {
            future = null
            loadLocalPics(context = this, message = it)
        } else if (it.attachStatus == AttachStatusEnum.fail) {
            clearFuture()
        }
    }

    /**
     * In flash mode the detail screen returns the viewed path as "picPath", and that item is
     * removed from the grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == watchRequestCode && resultCode == Activity.RESULT_OK) {
            if (isFlash) {
                val picPath = data?.getStringExtra("picPath")
                if (picPath.isNullOrEmpty()) return
                val picIndexList = mAdapter.data
                val index = picIndexList.indexOf(picPath)
                mAdapter.remove(index)
            }
        }
    }

    /**
     * mMultiPicModel must exist before loadLocalPics runs, and the observer is registered before
     * the download starts so the transferred status is not missed. Needs the "message" route
     * argument to be non-null.
     */
    private fun initData() {
        mMultiPicModel = MultiPicMessageSender()
        observeStatus(true)
        message!!.let {
            //已经下载的情况下，读取本地文件
            if (isDownloaded(it)) {
                loadLocalPics(context = this@WatchMultiPicListActivity, message = it)
            } else {
                downloadPic(it)
            }
        }
    }

    private fun initViews() {
        val layoutManager = GridLayoutManager(this, 4)
        _rcv_pic_list.layoutManager = layoutManager
        _rcv_pic_list.addItemDecoration(
            SpacingDecoration(
                2f.dpToPx(),
                2f.dpToPx(),
                true
            )
        )
        mAdapter = PicAdapter().apply {
            bindToRecyclerView(_rcv_pic_list)
        }
        // In flash mode only the tapped path is sent with position 0; otherwise the whole list is
        // sent with the tapped position. Tapping the third of five pictures sends five paths and
        // position 2 normally, or one path and position 0 in flash mode.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val picPathList =
                if (isFlash) {
                    val secondEnsure = ArrayList<String>()
                    secondEnsure.add(adapter.getItem(position) as String)
                    secondEnsure
                } else {
                    ArrayList(mAdapter.data)
                }
            val imageView: ImageView? =
                adapter.getViewByPosition(position, R.id.iv_pic) as ImageView
            // The tapped ImageView becomes the shared element named "transitionImg" for the detail
            // screen's enter transition.
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@WatchMultiPicListActivity,
                    imageView!!,
                    "transitionImg"
                )
            navigateToActivity("/im/chatting/view_multi_pic_detail", this@WatchMultiPicListActivity, watchRequestCode) {
                withStringArrayList(
                    "picPathList", picPathList
                ).withBoolean(
                    "isFlash", isFlash
                ).withSerializable(
                    "message", message
                ).withInt(
                    "position", if (isFlash) 0 else position
                ).withBoolean(
                    "isFromCollection", isFromCollection
                ).withOptionsCompat(options)
            }

        }
    }

    /**
     * The future is kept only so cancelDownload can abort it; completion is reported through
     * msgStatusObserver, not through the future.
     */
    private fun downloadPic(message: IMMessage) {
        if (!isDownloaded(message)) {
            future =
                NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
            isDownloading = true
            showLoading("")
        }
    }

    /**
     * Hides loading even when no download is pending; the abort and flag reset happen only while a
     * future is held.
     */
    private fun cancelDownload() {
        hideLoading()
        if (future != null) {
            future!!.abort()
            future = null
            isDownloading = false
        }
    }

    /**
     * deleteOnExit only schedules removal for when the JVM exits, so the directory is not deleted
     * here.
     */
    override fun onBackPressed() {
        picDir?.let {
            if (File(it).exists()) {
                File(picDir!!).deleteOnExit()
            }
        }
        // Leaving a flash message's list posts FlashImageHasReadEvent for that message.
        if (isFlash) {
            message!!.let {
                EventBus.getDefault().post(FlashImageHasReadEvent(it))
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregisters the same observer instance that initData registered.
        observeStatus(false)
        querier?.clearAllDisposable()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (resumeDownload) {
            resumeDownload = false
            message?.let { downloadPic(it) }
        }
    }

    override fun onStop() {
        resumeDownload = future != null
        cancelDownload()
        super.onStop()
    }

    /**
     * Items are absolute file paths loaded from disk; in flash mode each thumbnail is drawn
     * through BlurTransform.
     */
    inner class PicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.im_item_multi_pic) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.iv_pic)
            if (isFlash) {
                GlideImageRequest
                    .of(imageView)
                    .forContext(mContext)
                    .transforms(BlurTransformation(mContext))
                    .load(File(item))
                    .execute()
            } else {
                GlideImageRequest
                    .of(imageView)
                    .forContext(mContext)
                    .load(File(item))
                    .execute()
            }

        }

    }
}
