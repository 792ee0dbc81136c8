/*
 * Shows one favorited IM message in detail, picking its view from the routed type and reading the
 * message payload from the content JSON. ARouter injects type, title and content before
 * initViewAndEvent runs initView, which reveals one of the text, image or audio areas and binds
 * it. Image, file and video favorites load a picture with Glide and pass the whole content string
 * to IIMCollectMsgService when tapped. Audio hands the building of its view to that service.
 */
package com.zenrelor.profile.ui.favorites.im

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrelor.common.router.service.IIMCollectMsgService
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileFavoriteIMType
import glide.GlideImageRequest
import app.im.sync.SyncManager
import text.InputReporter
import org.json.JSONObject
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToService

@Route(path = "/profile/my_favorites_im_detail")
class IMFavoritesDetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Matched against ProfileFavoriteIMType values; stays 0 when no extra is given, and a type
     * that matches no branch leaves every content view hidden.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    /**
     * JSON text of the favorited message; each branch reads a different key from it, and the
     * service always receives the whole string.
     */
    @Autowired(name = "content")
    @JvmField
    var content: String = ""

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<TextView>(R.id._title).text = title
        // Looked up once and shared by every click handler below; when it is null, the taps do
        // nothing.
        val service =
            ARouter.getInstance().navigation(IIMCollectMsgService::class.java)

        when (type) {
            // JSONObject throws on malformed content, so every branch needs content to be valid
            // JSON.
            ProfileFavoriteIMType.TYPE_TEXT.value -> {
                findViewById<TextView>(R.id._text).visibility = View.VISIBLE
                // The text is bound only when the status observer service is found; otherwise the
                // view is shown but never filled.
                navigateToService<IMObserverService>("/im_service/status_observer")?.let { _ ->
                    InputReporter.applyText(
                        context = SyncManager.getAppContext(),
                        textView = findViewById<TextView>(R.id._text),
                        text = JSONObject(content).optString("text"),
                        align = 0,
                    )
                }
            }

            ProfileFavoriteIMType.TYPE_IMG.value -> {
                findViewById<ImageView>(R.id._image).visibility = View.VISIBLE
                // Images load the full url from messageobject, while files and videos load
                // thumbUrl; optJSONObject returns null when messageobject is absent.
                val url = JSONObject(content).optJSONObject("messageobject").optString("url")
                GlideImageRequest
                    .of(findViewById<ImageView>(R.id._image))
                    .forContext(findViewById<ImageView>(R.id._image).context)
                    .load(url)
                    .execute()
                // Opening sends the full content JSON, not just the url, so the service can read
                // the rest of the message.
                findViewById<ImageView>(R.id._image).clickWithTrigger {
                    service?.showPicDetail(this, content)
                }
            }

            ProfileFavoriteIMType.TYPE_FILE.value -> {
                findViewById<ImageView>(R.id._image).visibility = View.VISIBLE
                val url = JSONObject(content).optJSONObject("messageobject").optString("thumbUrl")
                GlideImageRequest
                    .of(findViewById<ImageView>(R.id._image))
                    .forContext(findViewById<ImageView>(R.id._image).context)
                    .load(url)
                    .execute()
                findViewById<ImageView>(R.id._image).clickWithTrigger {
                    service?.showMultiPicDetail(this, content)
                }
            }

            ProfileFavoriteIMType.TYPE_VIDEO.value -> {
                findViewById<ImageView>(R.id._image).visibility = View.VISIBLE
                // The play icon sits over the thumbnail to mark it as a video, and the black
                // placeholder fills the image until the thumbnail loads.
                findViewById<ImageView>(R.id._ic_play).visibility = View.VISIBLE
                val url = JSONObject(content).optJSONObject("messageobject").optString("thumbUrl")
                GlideImageRequest
                    .of(findViewById<ImageView>(R.id._image))
                    .forContext(findViewById<ImageView>(R.id._image).context)
                    .placeholder(R.color.black_1000)
                    .load(url)
                    .execute()
                findViewById<ImageView>(R.id._image).clickWithTrigger {
                    service?.showVideoDetail(this, content)
                }
            }

            ProfileFavoriteIMType.TYPE_AUDIO.value -> {
                findViewById<FrameLayout>(R.id._layout_audio).visibility = View.VISIBLE
                // The service builds the audio view and hands it back for the container
                service?.getAudioView(this, content) {
                    findViewById<FrameLayout>(R.id._layout_audio).addView(it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_my_favorites_im_detail
    }

    /**
     * The title bar comes first, then the views; initView reads the injected fields, so injection
     * must already have run.
     */
    override fun initViewAndEvent() {
        setToolbar(getString(R.string.profile_details_title))
        initView()
        initData()
    }

    private fun initData() {
    }

    override fun getPageName(): String = "我的收藏_IM详情"

}
