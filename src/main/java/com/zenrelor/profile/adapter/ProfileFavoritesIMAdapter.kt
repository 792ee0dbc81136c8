/*
 * Binds a draggable, swipe-to-delete list of favorited IM messages, where each entry's JSON
 * content string picks both its row layout and how the row is filled. The type delegate set up in
 * init parses the content for its message type. convert then parses it again to fill the shared
 * date line, wire the delete button to the RemoveListener, and fill and wire the views for that
 * type. The listener is read only when a delete tap happens, so it must be set through
 * setOnRemoveListener before deletes have any effect. Taps on most rows navigate to a detail route
 * carrying the type, the date line and the raw content.
 */
package com.zenrelor.profile.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.AppHolder
import app.avatar.AvatarHelper
import glide.GlideImageRequest
import text.InputReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenrelor.common.router.service.IIMCollectMsgService
import com.zenrelor.common.router.service.IIMUserInfoService
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogosdk.ext.formatTimestamp
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileFavoriteIM
import com.zenrelor.profile.bean.ProfileFavoriteIMType
import org.json.JSONObject
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * Starts with a null list, so no rows appear until data is set through the base adapter; the
 * activity is kept for avatar loading and message collecting.
 */
class ProfileFavoritesIMAdapter(private val activity: BaseActivity<*>) :
    BaseItemDraggableAdapter<ProfileFavoriteIM.Message, BaseViewHolder>(null) {
    init {
        // The view type of each item is the "messageType" field of its JSON content
        multiTypeDelegate = object : MultiTypeDelegate<ProfileFavoriteIM.Message>() {
            // org.json's optInt yields 0 when messageType is missing or not numeric, so such an
            // entry gets type 0 instead of throwing.
            override fun getItemType(entity: ProfileFavoriteIM.Message): Int {
                return JSONObject(entity.content).optInt("messageType")
            }
        }
        // Each type maps to one layout, and every view ID that convert looks up for a type must
        // exist in that type's layout.
        multiTypeDelegate
            .registerItemType(ProfileFavoriteIMType.TYPE_TEXT.value, R.layout.profile_item_favorites_im_text)
            .registerItemType(ProfileFavoriteIMType.TYPE_IMG.value, R.layout.profile_item_favorites_im_img)
            .registerItemType(ProfileFavoriteIMType.TYPE_VIDEO.value, R.layout.profile_item_favorites_im_video)
            .registerItemType(ProfileFavoriteIMType.TYPE_AUDIO.value, R.layout.profile_item_favorites_im_audio)
            .registerItemType(ProfileFavoriteIMType.TYPE_FILE.value, R.layout.profile_item_favorites_im_file)
            .registerItemType(ProfileFavoriteIMType.TYPE_ADDRESS.value, R.layout.profile_item_favorites_im_address)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, entity: ProfileFavoriteIM.Message) {
        val jsonObject = JSONObject(entity.content)
        // A local var captured by the click lambdas below, so a tap reads whatever the user-info
        // callback has stored by then, not the value at bind time.
        var title: String? = null
        // When the user-info service is not registered, the date line is not set here; otherwise
        // the callback joins the from-label, the sender name and the formatted timestamp and
        // writes the result into tv_date.
        ARouter.getInstance().navigation(IIMUserInfoService::class.java)?.apply {
            fetchUserInfo(jsonObject.optString("from")) {
                title =
                    R.string.profile_favorites_from.getString() + " ${it!!} " + jsonObject.optLong("timestamp").toString()
                        .formatTimestamp()
                helper.getView<TextView>(R.id.tv_date).text = title
            }
        }
        // Swipe is enabled on every bind because a holder can be reused from any row.
        helper.getView<SwipeMenuLayout>(R.id._swipeLayout).setSwipeEnable(true)
        helper.getView<ImageView>(R.id._item_delete).clickWithTrigger {
            // Reports the entity's collect_id rather than the adapter position, so the favorite is
            // identified by its ID; with no listener set the tap does nothing.
            removeListener?.remove(entity.collect_id!!)
        }
        val imCollect = ARouter.getInstance().navigation(IIMCollectMsgService::class.java)
        // Branches on the view type the delegate computed, which matches the layout inflated for
        // this holder.
        when (helper.itemViewType) {
            ProfileFavoriteIMType.TYPE_TEXT.value -> {
                // The text goes through InputReporter only when the status observer service is
                // found; otherwise tv_content is not set here.
                if (navigateToService<IMObserverService>("/im_service/status_observer") != null) {
                    InputReporter.applyText(
                        AppHolder.context,
                        helper.getView(R.id.tv_content),
                        jsonObject.optString("text"),
                        0
                    )
                }
                // The detail route gets the type, the current date line and the unparsed content
                // string.
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    navigateToActivity("/profile/my_favorites_im_detail") {
                        withInt("type", ProfileFavoriteIMType.TYPE_TEXT.value)
                        withString("title", title)
                        withString("content", entity.content)
                    }
                }
            }
            // Image rows load messageobject.url, while the video and file rows below load
            // messageobject.thumbUrl.
            ProfileFavoriteIMType.TYPE_IMG.value -> {
                val img = helper.getView<ImageView>(R.id.img)
                GlideImageRequest.of(img).forContext(img.context)
                    .load(jsonObject.optJSONObject("messageobject").optString("url")).execute()
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    navigateToActivity("/profile/my_favorites_im_detail") {
                        withInt("type", ProfileFavoriteIMType.TYPE_IMG.value)
                        withString("title", title)
                        withString("content", entity.content)
                    }
                }
            }
            ProfileFavoriteIMType.TYPE_VIDEO.value -> {
                val thumb = helper.getView<ImageView>(R.id.thumb)
                GlideImageRequest.of(thumb).forContext(thumb.context)
                    .load(jsonObject.optJSONObject("messageobject").optString("thumbUrl")).execute()
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    navigateToActivity("/profile/my_favorites_im_detail") {
                        withInt("type", ProfileFavoriteIMType.TYPE_VIDEO.value)
                        withString("title", title)
                        withString("content", entity.content)
                    }
                }
            }
            // The duration is integer-divided by 1000, so 65432 becomes 65 and is shown as 65s.
            ProfileFavoriteIMType.TYPE_AUDIO.value -> {
                helper.getView<TextView>(R.id._tv_duration).text =
                    jsonObject.optJSONObject("messageobject").optLong("duration").div(1000).toInt()
                        .toString() + "s"
                val img = helper.getView<ImageView>(R.id._img)
                // Audio rows show the sender's avatar instead of a media thumbnail.
                AvatarHelper.showUserAvatar(
                    jsonObject.optString("from"),
                    img,
                    activity,
                    false,
                    helper
                )
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    navigateToActivity("/profile/my_favorites_im_detail") {
                        withInt("type", ProfileFavoriteIMType.TYPE_AUDIO.value)
                        withString("title", title)
                        withString("content", entity.content)
                    }
                }
            }
            ProfileFavoriteIMType.TYPE_FILE.value -> {
                val img = helper.getView<ImageView>(R.id.img)
                GlideImageRequest.of(img).forContext(img.context)
                    .load(jsonObject.optJSONObject("messageobject").optString("thumbUrl")).execute()
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    navigateToActivity("/profile/my_favorites_im_detail") {
                        withInt("type", ProfileFavoriteIMType.TYPE_FILE.value)
                        withString("title", title)
                        withString("content", entity.content)
                    }
                }
            }
            // The map image's corners are rounded by 10 dp, which the dp extension converts to
            // pixels.
            ProfileFavoriteIMType.TYPE_ADDRESS.value -> {
                val img = helper.getView<ImageView>(R.id.img)
                GlideImageRequest.of(img).forContext(img.context)
                    .roundCorners(10f.dpToPx())
                    .load(jsonObject.optJSONObject("messageobject").optString("mapImageUrl"))
                    .execute()
                // tv_location_title receives locationTitle (the place name) and
                // tv_location_address receives locationDetail (its address).
                helper.setText(
                    R.id.tv_location_title,
                    jsonObject.optJSONObject("messageobject").optString("locationTitle")
                )
                    .setText(
                        R.id.tv_location_address,
                        jsonObject.optJSONObject("messageobject").optString("locationDetail")
                    )
                // Unlike the other types, tapping an address row does not navigate; it passes the
                // raw content and the activity to the collect service.
                helper.getView<CardView>(R.id._item_view).clickWithTrigger {
                    imCollect.showLocationDetail(activity, entity.content!!)
                }
            }
        }
    }

    /**
     * Public to read but private to write, so it is assigned only through setOnRemoveListener.
     */
    var removeListener: RemoveListener? = null
        private set

    fun setOnRemoveListener(listener: RemoveListener) {
        removeListener = listener
    }

    /**
     * Receives the collect ID of the row whose delete button was tapped.
     */
    interface RemoveListener {
        fun remove(collectId: Int)
    }
}
