/*
 * Chat row of a video message: the thumbnail (the NIM thumbnail when there is one, else the default
 * picture) with the clip length below it; a tap opens the video viewer with the message.
 */
package com.zenrelor.im.holder;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

import java.util.Locale;

public class MsgViewHolderVideo extends MsgViewHolderThumbBase {
    private TextView durationView;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_video;
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        durationView = findViewById(R.id.message_item_video_duration);
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        long seconds = 0;
        if (message.getAttachment() instanceof VideoAttachment) {
            seconds = ((VideoAttachment) message.getAttachment()).getDuration() / 1000;
        }
        durationView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // a local video file is no picture; the default thumbnail is shown instead
        return null;
    }

    @Override
    protected void onItemClick() {
        ARouter.getInstance().build("/im/chatting/view_video").withSerializable("EXTRA_DATA", message).navigation(context);
    }
}
