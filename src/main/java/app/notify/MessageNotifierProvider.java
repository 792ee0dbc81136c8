/*
 * Supplies the avatar, sender name and user info that the NIM SDK shows in new-message
 * notifications, as its UserInfoProvider. Avatars are looked up by session type from the user or
 * team cache, and any miss or load failure falls back to a bundled default image. Names come only
 * from AvatarHelper's two known accounts. User info comes from NimUserInfoCache, with a remote
 * fetch started on a miss.
 */
package app.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenrelor.im_framework.R;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.zenrelor.im_framework.core.cache.TeamInfoCache;
import com.zenrelor.mogosdk.ext.ResourceExtensionsKt;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.avatar.AvatarHelper;
import app.AppHolder;
import glide.GlideImageRequest;
import app.image.BitmapUtils;
import logging.Logger;

/**
 * 用于新消息通知时附带通知内容
 */

public class MessageNotifierProvider implements UserInfoProvider {

    private Context appContext;

    public MessageNotifierProvider(Context context) {
        appContext = context;
    }

    /**
     * Returns null when the account is not cached, has no avatar URL, or the Glide load throws;
     * the caller then uses the default avatar.
     */
    private Bitmap getP2PAvatar(String account) {
        Bitmap bitmap = null;
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        if (userInfo == null) {
            return bitmap;
        }
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            try {
                bitmap = GlideImageRequest.create().forContext(AppHolder.getContext()).asBitmap()
                        .roundCorners((int) ResourceExtensionsKt.getDimension(R.dimen.dp_6))
                        .load(userInfo.getAvatar())
                        .getBitmap();
            } catch (Exception e) {
                Logger.e("获取个人头像失败");
            }
        }
        return bitmap;
    }

    /**
     * Tries a rounded Glide load of the bundled avatar first. If that throws or gives null, the
     * same resource is decoded directly in ARGB_8888 without rounding.
     */
    private Bitmap getDefaultAvatar() {
        Bitmap bitmap = null;
        try {
            bitmap = GlideImageRequest.create().forContext(AppHolder.getContext()).asBitmap()
                    .roundCorners((int) ResourceExtensionsKt.getDimension(R.dimen.dp_6))
                    .load(R.mipmap.ic_default_avatar_boy)
                    .getBitmap();
        } catch (Exception e) {
            Logger.e(e);
        }
        if (bitmap != null) {
            return bitmap;
        }
        //十分保底图
        BitmapUtils bitmapboy = BitmapUtils.INSTANCE;
        bitmap = bitmapboy.drawableToBitmap(AppHolder.getContext(), R.mipmap.ic_default_avatar_boy, Bitmap.Config.ARGB_8888);

        return bitmap;
    }

    private Bitmap getTeamAvatar(String teamId) {
        Bitmap bitmap = null;
        try {
            String avatar = TeamInfoCache.getInstance().getAvatarPath(teamId);
            if (!TextUtils.isEmpty(avatar)) {
                // The cache holds a local file path, so the team avatar is decoded from disk
                // without rounding; an empty path or any exception gives null.
                bitmap = BitmapFactory.decodeFile(avatar);
            }
        } catch (Exception e) {
            Logger.e("获取群主头像失败");
        }
        return bitmap;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        Bitmap bitmap = null;
        if (sessionType == SessionTypeEnum.P2P) {
            bitmap = getP2PAvatar(sessionId);
        } else if (sessionType == SessionTypeEnum.Team) {
            bitmap = getTeamAvatar(sessionId);
        }
        if (bitmap != null) {
            return bitmap;
        }
        return getDefaultAvatar();
    }



    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        if (AvatarHelper.INSTANCE.isNotificationAccount(account)) {
            nick = AvatarHelper.INSTANCE.getNotificationName();
        } else if (AvatarHelper.INSTANCE.isServiceAccount(account)) {
            nick = AvatarHelper.INSTANCE.getHotlineName();
        }
        return nick;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(account);

        if (nimUserInfo == null) {
            // The fetch passes no callback, so this call still returns null; it only fills the
            // cache for a later call.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }

        return nimUserInfo;
    }


    @Override
    public String getDisplayTitleForMessageNotifier(IMMessage message) {
        return null;
    }
}
