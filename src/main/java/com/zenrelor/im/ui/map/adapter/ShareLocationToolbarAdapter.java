/*
 * Shows one avatar per user in the item_team_member_toolbar layout, with every entry marked
 * online.
 */
package com.zenrelor.im.ui.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im.R;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import app.avatar.AvatarHelper;

public class ShareLocationToolbarAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {
    private Context context;

    public ShareLocationToolbarAdapter(@Nullable List<NimUserInfo> data, Context context) {
        super(R.layout.item_team_member_toolbar, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NimUserInfo item) {
        // The offline indicator is hidden and the online state selected before the null check, so
        // a null item still shows as online, just with no avatar.
        LinearLayout ln_offLine = helper.getView(R.id.ln_offLine);
        ln_offLine.setVisibility(View.GONE);
        helper.getView(R.id.iv_onlineState).setSelected(true);
        if (item == null) {
            return;
        }

        // The avatar is looked up by account and drawn into iv_userNick; the holder is passed
        // along to the loader.
        AvatarHelper.INSTANCE.showUserAvatar(item.getAccount(), (ImageView) helper.getView(R.id.iv_userNick), context, false, helper);
    }


}
