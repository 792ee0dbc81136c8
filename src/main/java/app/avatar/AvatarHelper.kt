/*
 * Chooses avatar images and display names for IM accounts and groups, drawing on the login account
 * cache, the cached user and team info, and the online-state cache. Single-user and group avatars
 * both start from a shared GroupAvatarLoader.Builder preset. They end by loading either a URL or a
 * gender-based drawable into an ImageView, optionally bound to a RecyclerView holder. Group
 * avatars may wait on an asynchronous member load before anything is drawn. Names come from the
 * user cache, with fixed strings for the logged-in user and the two built-in accounts, and
 * fetchDisplayName asks the server when the cached name equals the account ID.
 */
package app.avatar

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.StringUtils
import glide.GlideImageRequest
import avatar.GroupAvatarLoader
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.im_framework.core.event.OnlineStateEventCache
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 头像加载工具类.
 */
object AvatarHelper {

    /**
     * 获取通知账号ID
     */
    val notificationAccount: String
        get() = "notification"

    /**
     * 获取通知昵称
     */
    val notificationName: String
        get() = R.string.im_chat_friends_notification.getString()

    /**
     * 获取服务账号ID
     */
    val serviceAccount: String
        get() = "zenrelor"

    /**
     * 获取服务账号昵称
     */
    val hotlineName: String
        get() = R.string.im_chat_friends_hotline.getString()

    /**
     * 是否是系统账号
     */
    fun isNotificationAccount(account: String?): Boolean {
        // True when the given account is the notification account or when the logged-in account
        // is, so under a notification login every account counts; a null account with any other
        // login gives false.
        return notificationAccount == account || notificationAccount == AccountCache.getAccount()
    }

    /**
     * 当前登录账号是否是通知账号
     */
    fun isCurrentNotificationAccount(): Boolean {
        return notificationAccount == AccountCache.getAccount()
    }

    /**
     * 是否是客服账号
     */
    fun isServiceAccount(account: String?): Boolean {
        // Same shape as isNotificationAccount: a match on either the argument or the current login
        // returns true.
        return serviceAccount == account || serviceAccount == AccountCache.getAccount()
    }

    /**
     * 当前登录账号是否是客服账号
     */
    fun isCurrentServiceAccount(): Boolean {
        return serviceAccount == AccountCache.getAccount()
    }

    /**
     * 获取默认头像
     */
    private fun defaultAvatarRes(userInfo: NimUserInfo?): Int {
        // Only FEMALE picks the girl drawable; male, unknown gender or a null userInfo all fall to
        // the boy drawable.
        return if (userInfo?.genderEnum == GenderEnum.FEMALE) {
            R.mipmap.ic_default_avatar_girl
        } else {
            R.mipmap.ic_default_avatar_boy
        }
    }

    /**
     * Common preset of 4dp gap and corner radius and the boy drawable as placeholder image; callers
     * adjust border and border colour before build().
     */
    private fun builder(context: Context): GroupAvatarLoader.Builder {
        return GroupAvatarLoader.Builder(context)
            .setGap(4f.dpToPx())
            .setRadius(4f.dpToPx())
            .setPlaceholder(R.mipmap.ic_default_avatar_boy)
    }

    /**
     * 展示群聊头像
     */
    fun showGroupAvatar(
        groupId: String?,
        imageView: ImageView,
        context: Context,
        viewHolder: RecyclerView.ViewHolder? = null
    ) {
        // A null group ID draws only the boy placeholder with 4dp corners through Glide, and the
        // group loader is not used.
        if (null == groupId) {
            // 默认图
            GlideImageRequest.of(imageView)
                .forContext(context)
                .roundCorners(4f.dpToPx())
                .placeholder(R.mipmap.ic_default_avatar_boy)
                .load(null).execute()
        } else {
            // The loader is built and bound to the view holder before the member list is known, so
            // the asynchronous branch below captures this same instance.
            val avatarLoader = builder(context).setBorder(0).setRadius(4f.dpToPx()).build()
                .setTeamId(groupId).apply { viewHolder?.let { setHolder(it) } }

            // 群组头像，加载群成员的头像
            val members = TeamInfoCache.getInstance().getTeamMembers(groupId)
            // A missing or empty cached list triggers loadTeamMembers; when that fails the
            // callback does nothing, so the view keeps whatever it showed before.
            if (members.isNullOrEmpty()) {
                // 当群组里面没有成员时，获取群成员
                TeamInfoCache.getInstance().fetchTeamMembers(groupId) { success, members ->
                    if (success) {
                        loadGroupMembersAvatar(avatarLoader, imageView, members)
                    }
                }
            } else {
                loadGroupMembersAvatar(avatarLoader, imageView, members)
            }
        }
    }

    private fun loadGroupMembersAvatar(
        avatarLoader: GroupAvatarLoader,
        imageView: ImageView,
        members: List<TeamMember>?
    ) {
        // With no members nothing is loaded and the loader goes unused.
        if (members.isNullOrEmpty()) {
            return
        }

        // Only the first four members in list order are used, e.g. a 7-member team yields 4 images
        // and a 3-member team yields 3.
        val size = if (members.size > 4) 4 else members.size
        val resources = java.util.ArrayList<Any?>()
        for (i in 0 until size) {
            val member = members[i]
            val userInfo = NimUserInfoCache.getInstance().getUserInfo(member.account)
            // The avatar string is added only when StringUtils.isUrl accepts it as a URL; otherwise a
            // drawable ID is added, so the list mixes String and Int entries.
            if (StringUtils.isUrl(userInfo?.avatar.orEmpty())) {
                resources.add(userInfo?.avatar)
            } else {
                resources.add(defaultAvatarRes(userInfo))
            }
        }
        // 加载群成员的头像
        avatarLoader.setAvatars(resources).into(imageView)
    }

    /**
     * 展示用户头像，[dynamicBorder] 为 true 时以边框颜色展示用户在线状态
     */
    fun showUserAvatar(
        account: String?,
        imageView: ImageView,
        context: Context,
        dynamicBorder: Boolean = true,
        viewHolder: RecyclerView.ViewHolder? = null,
    ) {
        // Null, empty or whitespace-only accounts return early and leave the ImageView untouched.
        if (account.isNullOrBlank()) {
            return
        }

        // 部分特殊账号不需要显示在线状态
        val border = if (isServiceAccount(account) || isNotificationAccount(account)) {
            false
        } else {
            dynamicBorder
        }

        val avatarLoader = builder(context).apply {
            if (border) {
                // The 2dp border is set only when border is true, and its color is then picked
                // from the cached online state.
                setBorder(2f.dpToPx())

                // 状态值存在且不为 2 时使用蓝色边框，否则使用灰色边框
                val state = OnlineStateEventCache.getOnlineState(account)?.onlineState?.value
                // A missing cache entry is treated the same as state 2 and gets the grey color;
                // any other value, such as 0 or 1, gets blue.
                if (state != null && state != 2) {
                    setBorderColor(Color.parseColor("#1B68FF"))
                } else {
                    setBorderColor(Color.parseColor("#C8D2E6"))
                }
            } else {
                setBorder(0)
            }
        }

        // User info is read from the cache only; a missing entry gives a null URL and therefore
        // the default drawable.
        val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
        val imageUrl = userInfo?.avatar
        avatarLoader.build()
            .apply { viewHolder?.let { setHolder(it) } }.run {
                if (StringUtils.isUrl(imageUrl.orEmpty())) {
                    // 设置头像
                    setAvatar(imageUrl).into(imageView)
                } else {
                    // 默认图
                    setAvatar(defaultAvatarRes(userInfo)).into(imageView)
                }
            }
    }

    /**
     * 获取用户展示名称
     */
    fun getDisplayName(account: String?): String {
        // This function and getDisplayNameOrSelf differ only in the string shown for the logged-in
        // user; a null login never matches, even when the account is null.
        val currentAccount = AccountCache.getAccount()
        if (currentAccount != null && currentAccount == account) {
            // 当前登录账号使用 R.string.i_im_you
            return R.string.i_im_you.getString()
        }
        // Any other account gets its cached name, or an empty string when the cache returns null.
        return NimUserInfoCache.getInstance().getUserName(account).orEmpty()
    }

    /**
     * 获取用户展示名称，当前登录账号使用 R.string.i_im_me
     */
    fun getDisplayNameOrSelf(account: String?): String {
        val currentAccount = AccountCache.getAccount()
        if (currentAccount != null && currentAccount == account) {
            // 当前登录账号
            return R.string.i_im_me.getString()
        }
        return NimUserInfoCache.getInstance().getUserName(account).orEmpty()
    }

    /**
     * 获取用户展示名称（本地缓存中的名称与账号相同时，从服务器获取）
     */
    fun fetchDisplayName(account: String?, callback: (String?) -> Unit) {
        // A null or empty account is handed back unchanged, so the callback can receive null.
        if (account.isNullOrEmpty()) {
            callback(account)
            return
        }

        if (account == serviceAccount) {
            // 客服账号，直接返回默认昵称
            callback(hotlineName)
            return
        }

        if (account == notificationAccount) {
            // 通知账号，直接返回默认通知名称
            callback(notificationName)
            return
        }

        val userName = NimUserInfoCache.getInstance().getUserName(account).orEmpty()
        // A cached name that differs from the account ID is returned as is, including an empty
        // one; only when it equals the ID is the server asked.
        if (userName != account) {
            callback(userName)
        } else {
            NIMClient.getService(UserService::class.java)
                .fetchUserInfo(listOf(account))
                .setCallback(object : RequestCallback<List<NimUserInfo?>?> {
                    override fun onSuccess(userInfo: List<NimUserInfo?>?) {
                        // Every outcome of the request falls back to the cached name, so each of
                        // the three callback paths calls callback once.
                        if (userInfo.isNullOrEmpty()) {
                            callback(userName)
                            return
                        }
                        // Only the first result is read; a null entry or a null name yields an
                        // empty string.
                        callback(userInfo[0]?.name.orEmpty())
                    }

                    override fun onFailed(code: Int) {
                        callback(userName)
                    }

                    override fun onException(exception: Throwable) {
                        callback(userName)
                    }
                })
        }
    }

    /**
     * 获取用户头像，没有头像时返回默认头像资源
     */
    fun getAvatarOrDefault(userInfo: NimUserInfo?): Any {
        // A null userInfo, a null avatar or a blank avatar all lead to the drawable; unlike the
        // loaders above, this does not check that the avatar is a URL.
        return if (userInfo?.avatar.isNullOrBlank()) {
            defaultAvatarRes(userInfo)
        } else {
            // Reached only with a non-null userInfo, because a null userInfo makes the avatar null
            // and therefore blank.
            userInfo!!.avatar
        }
    }
}
