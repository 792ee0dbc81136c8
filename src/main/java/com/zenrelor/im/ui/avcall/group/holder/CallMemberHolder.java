/*
 * Draws one participant tile of a group call from a TeamAVChatItem. The tile holds the nickname, the
 * avatar from cached or fetched user info, and a status-driven mix of avatar, loading spinner,
 * mask, video surface and volume bar. bindViews stores the row's views and layout position in
 * fields, and bindData reads them afterwards, so the base convert's order matters. The surface and
 * volume bar stay reachable afterwards through getSurfaceView and setVolume.
 */
package com.zenrelor.im.ui.avcall.group.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.zenrelor.im_framework.core.cache.TeamInfoCache;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.appsettings.StringUtils;
import app.avatar.AvatarHelper;
import model.TeamAVChatItem;
import glide.GlideImageRequest;

public class CallMemberHolder extends AbstractCallHolder {

    private AVChatSurfaceViewRenderer surfaceView;
    private ImageView avatarImage;
    private RelativeLayout maskLayout;
    private ProgressBar loadingProgress;
    private ProgressBar volumeProgress;
    private TextView nickNameText;
    /**
     * Captured at bind time. Position 0 hides the nickname while the member is in the call.
     */
    private int layoutPosition;

    @Override
    protected void bindViews(BaseViewHolder helper) {
        avatarImage = helper.getView(R.id.avatar_image);
        surfaceView = helper.getView(R.id.surface);
        nickNameText = helper.getView(R.id.tv_nickName);
        maskLayout = helper.getView(R.id.rlMask);
        loadingProgress = helper.getView(R.id.progressBarLoading);
        volumeProgress = helper.getView(R.id.avchat_volume);
        layoutPosition = helper.getLayoutPosition();
    }

    @Override
    protected void bindData(TeamAVChatItem item) {
        // Set first for every status. Statuses 0, 3 and 2 then overwrite this text below.
        nickNameText.setText(TeamInfoCache.getInstance().getTeamMemberName(item.teamId , item.account));
        // Remember which member this avatar view is bound to, so a late remote result can be matched.
        avatarImage.setTag(R.id.avatar_image, item.account);
        // The cache is queried twice, once for the null check and once to read the user info.
        if (NimUserInfoCache.getInstance().getUserInfo(item.account) != null) {
            NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(item.account);
            GlideImageRequest.of(avatarImage).forView(avatarImage)
                    .placeholder(R.mipmap.ic_default_avatar_boy)
                    .load(AvatarHelper.INSTANCE.getAvatarOrDefault(userInfo))
                    .execute();
        } else {
            // not cached yet: fetch the user info and load the avatar once it arrives
            final ImageView target = avatarImage;
            final String account = item.account;
            NimUserInfoCache.getInstance().getUserInfoFromRemote(item.account, new RequestCallback<NimUserInfo>() {
                // The callback uses the view captured when the request was made, and does nothing
                // if that view has since been bound to another member.
                @Override
                public void onSuccess(NimUserInfo user) {
                    if (!account.equals(target.getTag(R.id.avatar_image))) {
                        return;
                    }
                    GlideImageRequest.of(target).forView(target)
                            .placeholder(R.mipmap.ic_default_avatar_boy)
                            .load(AvatarHelper.INSTANCE.getAvatarOrDefault(user))
                            .execute();
                }

                // Failures and exceptions show the default avatar if the view still belongs to
                // this member.
                @Override
                public void onFailed(int code) {
                    if (account.equals(target.getTag(R.id.avatar_image))) {
                        target.setImageResource(R.mipmap.ic_default_avatar_boy);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    if (account.equals(target.getTag(R.id.avatar_image))) {
                        target.setImageResource(R.mipmap.ic_default_avatar_boy);
                    }
                }
            });
        }


        int status = item.state;
        // 0: still connecting, 1: in the call, 3: hung up, 2: not answered
        if (status == 0) {
            avatarImage.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
            nickNameText.setVisibility(View.GONE);
            volumeProgress.setVisibility(View.GONE);
            surfaceView.setVisibility(View.INVISIBLE);
            // The text is replaced with the display name here, even though the nickname view was
            // hidden just above.
            nickNameText.setText(TeamInfoCache.getInstance().getTeamMemberName(item.teamId,item.account));
        } else if (status == 1) {
            // With video on, the surface replaces the avatar. With video off, the avatar shows and
            // the surface is removed from the layout with GONE.
            if (item.live) {
                avatarImage.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                maskLayout.setVisibility(View.GONE);
                volumeProgress.setVisibility(View.VISIBLE);
                // Example: the tile at layout position 0 never shows its nickname in the call,
                // while the tile at position 1 does.
                if(layoutPosition == 0){
                    nickNameText.setVisibility(View.GONE);
                }else {
                    nickNameText.setVisibility(View.VISIBLE);
                }
                surfaceView.setVisibility(View.VISIBLE);
            } else {
                avatarImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                maskLayout.setVisibility(View.GONE);
                volumeProgress.setVisibility(View.VISIBLE);
                if(layoutPosition == 0){
                    nickNameText.setVisibility(View.GONE);
                }else {
                    nickNameText.setVisibility(View.VISIBLE);
                }
                surfaceView.setVisibility(View.GONE);
            }

        } else if (status == 3) {
            avatarImage.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            maskLayout.setVisibility(View.VISIBLE);
            nickNameText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the surface's space in the tile, so the layout does
            // not shift after a member hangs up.
            surfaceView.setVisibility(View.INVISIBLE);
            volumeProgress.setVisibility(View.GONE);
            // The nickname set earlier is replaced by the hung-up label.
            nickNameText.setText(StringUtils.getString(nickNameText.getContext(),R.string.i_group_video_hand_up));
        } else if (status == 2) {
            avatarImage.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            maskLayout.setVisibility(View.VISIBLE);
            nickNameText.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
            volumeProgress.setVisibility(View.GONE);
            // The nickname is replaced by the not-answered label.
            nickNameText.setText(StringUtils.getString(nickNameText.getContext(),R.string.i_group_video_un_receive));
        }
        // Runs for every status, so the bar's progress is kept up to date even when the bar is
        // hidden.
        setVolume(item.volume);
    }


    CallMemberHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns null until bindViews has run at least once.
     */
    public AVChatSurfaceViewRenderer getSurfaceView() {
        return surfaceView;
    }

    /**
     * bindViews must have run first. ProgressBar clamps the value to the bar's range, which comes
     * from the layout.
     */
    public void setVolume(int volume) {
        volumeProgress.setProgress(volume);
    }

}
