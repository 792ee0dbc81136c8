/*
 * Shows a set of local image files in a swipeable full-screen pager that starts at a given index.
 * From a long press on an image the user can forward it as a new image message, collect it, or
 * save it to the gallery. Each action works on the page currently showing in the pager. Pages are
 * tagged with their index when they are created. The image for a page loads only once a swipe has
 * fully settled on it, or, for the first page, when that page is created. A flash mode hides
 * saving and the menu, and hands the first path back when the screen closes.
 */
package com.zenrelor.im.ui.message.detail

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import glide.GlideImageRequest
import app.storage.MediaFileStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.common.widget.viewgroup.PhotoViewPager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.im.R
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im.model.MessageCollectApi
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.util.storage.ImageMineType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 查看大图
 */
@Route(path = "/im/chatting/view_multi_pic_detail")
class WatchMultiPicDetailActivity : BaseActivity<BaseViewModel>() {
     /**
      * Index of the page shown first. It sets the pager's starting item, and it is the only page
      * that instantiateItem loads directly.
      */
     @Autowired(name = "position") @JvmField var position: Int = 0
     /**
      * Local file paths, one per page. getCount returns its size, and every action indexes it with
      * viewPager.currentItem.
      */
     @Autowired(name = "picPathList") @JvmField var picPathList = arrayListOf<String>()
     @Autowired(name = "message") @JvmField var message: IMMessage? = null
     /**
      * When true, the save button and long-press menu are off, and onBackPressed may return the
      * first path as a result.
      */
     @Autowired(name = "isFlash") @JvmField var isFlash = false
     /**
      * When true, the collect entry is left out of the long-press menu.
      */
     @Autowired(name = "isFromCollection") @JvmField var isFromCollection = false

    private val msgCollectModel: MessageCollectApi by lazy { MessageCollectApi() }
    /**
     * Set by onPageSelected and cleared in onPageScrolled once the offset reaches zero, so display
     * runs once per settled page change rather than on every scroll frame.
     */
    private var pageSelected: Boolean = false

    private lateinit var pagerAdapter: PagerAdapter
    private lateinit var loadingLayout: View
    private lateinit var viewPager: PhotoViewPager

    /**
     * Points at the PhotoView of the page loaded most recently, and is reassigned on every
     * loadImage.
     */
    private lateinit var photoView: PhotoView
    private lateinit var ivSaveImage: ImageView

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(this, Color.BLACK)
    }

    override fun initViewAndEvent() {
        initViews()
        initData()
    }

    private fun initData() {
    }

    private fun initViews() {
        loadingLayout = findViewById(R.id.loading_layout)
        viewPager = findViewById(R.id._vp_picture_detail)
        ivSaveImage = findViewById(R.id.iv_saveImage)
        setupPager()
        // Flash images cannot be saved, so the button is hidden.
        ivSaveImage.visibility = if (isFlash) View.GONE else View.VISIBLE
        ivSaveImage.clickWithTrigger {
            savePicture()
        }
    }

    override fun getLayoutId(): Int = R.layout.im_activity_watch_multi_pic

    /**
     * The listeners go onto the photoView field that loadImage sets.
     */
    private fun display(position: Int) {
        loadImage(position)
        bindPhotoListeners(photoView)
    }

    private fun loadImage(position: Int) {
        // instantiateItem tags each page view with its index, so this finds the page by its
        // number.
        val view = viewPager.findViewWithTag<View>(position)
        if (view == null) {
            // page view not created yet, retry on the next animation frame
            ViewCompat.postOnAnimation(viewPager) { loadImage(position) }
            return
        }
        photoView = view.findViewById(R.id.watch_image_view)
        val path = picPathList[position]
        // The loading overlay stays visible until the Glide listener reports that the request is
        // complete.
        loadingLayout.visibility = View.VISIBLE
        GlideImageRequest.of(photoView)
            .forContext(this@WatchMultiPicDetailActivity)
            .progressListener { _, _, _, isComplete, _ ->
                if (isComplete) {
                    loadingLayout.visibility = View.GONE
                }
            }
            .load(File(path))
            .execute()
    }

    private fun bindPhotoListeners(imageView: PhotoView) {

        imageView.setOnLongClickListener {
            if (!isFlash) {
                showWatchPictureAction()
            }
            // Returning false leaves the long click unconsumed.
            false
        }

        // A single tap closes the screen through onBackPressed, so the flash result logic runs
        // here too.
        imageView.setOnViewTapListener { view, x, y -> onBackPressed() }
    }

    private fun showWatchPictureAction() {
        val dialog = BaseBottomSelectDialog(this)
        // Each pair is a label and the action it runs. The order is forward, collect (unless
        // opened from a collection), then save.
        val items = arrayListOf<kotlin.Pair<String, () -> Unit>>()
        items.add(Pair(R.string.im_chat_location_forward.getString(), ::sendToFriend))

        if (!isFromCollection) items.add(Pair(R.string.im_chat_location_saved.getString(), ::collect))
        items.add(Pair(R.string.picture_save_tip.getString(), ::savePicture))
        dialog.updateOptions(items)
        dialog.show()
    }

    /**
     * 发送给好友
     */
    private fun sendToFriend() {
        // Uses the pager's current item rather than the position field, because the user may have
        // swiped away from the start page.
        val item = viewPager.currentItem
        val filePath = picPathList[item]
        val file = File(filePath)
        if (file.exists() && message != null) {
            // Builds a new image message from the file, in the same session as the original
            // message, and passes it serialized to the forward route.
            val forwardMsg =
                MessageBuilder.createImageMessage(message!!.sessionId, message!!.sessionType, file)
            navigateToActivity("/im/chatting/msg_forward") {
                withSerializable("forwardMessage", forwardMsg)
                    .withString("mFromContactId", message?.sessionId)
            }
        } else {
            showToast(R.string.request_error)
        }
    }

    /**
     * 收藏
     */
    private fun collect() {
        val item = viewPager.currentItem
        val filePath = picPathList[item]
        val file = File(filePath)
        if (file.exists() && message != null) {
            val collectMsg =
                MessageBuilder.createImageMessage(message!!.sessionId, message!!.sessionType, file)
            // A success shows a toast. A failure shows the exception message, or the generic error
            // string when that message is null.
            val callbackBuilder = CallbackBuilder<CollectContentBean>()
            callbackBuilder.onSuccess { showToast(R.string.im_action_down_successful) }
            callbackBuilder.onFailure {
                showToast(
                    it.message ?: R.string.request_error.getString()
                )
            }
            // The request is registered through addDisposable and reports back through the
            // builder's actions.
            createDisposable()?.add(
                msgCollectModel.collectMessage(collectMsg, object : SimpleApiCallback<CollectContentBean>() {
                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onSuccess(result: CollectContentBean) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }
                })
            )
        } else {
            showToast(R.string.request_error)
        }
    }

    private fun setupPager() {
        pagerAdapter = object : PagerAdapter() {

            // Inflates a black page, adds it, and tags it with its index. Only the starting page
            // loads here; the others load from onPageScrolled after a swipe.
            override fun instantiateItem(collection: ViewGroup, position: Int): Any {
                val photoItem = LayoutInflater.from(this@WatchMultiPicDetailActivity)
                    .inflate(R.layout.layout_image_multi_touch, null) as ViewGroup
                photoItem.setBackgroundColor(Color.BLACK)
                collection.addView(photoItem)
                photoItem.tag = position
                if (position == this@WatchMultiPicDetailActivity.position) {
                    display(position)
                }
                return photoItem
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 === arg1
            }

            override fun getCount(): Int {
                return picPathList.size
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
                return POSITION_NONE
            }
        }
        viewPager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // Set after the adapter is attached, so the pager opens on the requested page.
        viewPager.currentItem = position
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, v1: Int) {
                // For example, a swipe from page 0 to page 1 first fires onPageSelected(1). When
                // it settles, onPageScrolled(1, 0f) clears the flag and calls display(1).
                if (positionOffset == 0f && pageSelected) {
                    pageSelected = false
                    display(position)
                }
            }

            override fun onPageSelected(p0: Int) {
                pageSelected = true
            }
        })
    }

    /**
     * 保存到相册中
     */
    private fun savePicture() {
        val pos = viewPager.currentItem
        val imgPath = picPathList[pos]
        val file = File(imgPath)
        // Tries the MediaStore first, under a subfolder of Pictures, using the file's own name. If
        // that fails, it falls back to saveToFile.
        var success = MediaFileStore.insertImageFile(
            this,
            file.name,
            ImageMineType.JPEG.name,
            Environment.DIRECTORY_PICTURES + "/examplecorp",
            imgPath
        )
        if (!success) {

            success = MediaFileStore.copyToPictures(file.name, imgPath)
        }
        if (success) {
            showToast(R.string.picture_save_to)
        } else {
            showToast(R.string.picture_save_fail)
        }
    }

    override fun onBackPressed() {
        if (isFlash) {
            // Only an incoming flash message sends back the first path with RESULT_OK. Otherwise
            // no result is set.
            if (message?.direct == MsgDirectionEnum.In) {
                val intent = Intent()
                intent.putExtra("picPath", picPathList[0])
                setResult(RESULT_OK, intent)
            }
        }
        super.onBackPressed()
    }

}
