/*
 * Shows the avatar for each string in the list, one row per string. Each row has a single
 * headImage view, and AvatarHelper fills it.
 */
package com.zenrelor.im.ui.avcall.group.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im.R;

import java.util.List;

import app.avatar.AvatarHelper;

public class CallLayoutMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CallLayoutMemberAdapter(@Nullable List<String> data) {
        // Every row inflates the same item layout. The list goes to the base adapter unchanged,
        // even if it is null.
        super(R.layout.item_team_avchat_call_member, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.headImage);
        AvatarHelper.INSTANCE.showUserAvatar(item,imageView,mContext,false,helper);
    }
}
