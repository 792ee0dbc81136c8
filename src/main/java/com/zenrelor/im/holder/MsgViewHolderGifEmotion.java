/*
 * Chat row of a GIF message: the animation loaded from its url (the still thumbnail while it
 * loads), sized from the width and height the attachment carries, without a bubble.
 */
package com.zenrelor.im.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.ResourceUtils;
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment;

/**
 * Binds only a GifEmotionAttachment. The size of the image view is worked out anew on every bind,
 * because a recycled row may have held a GIF of another shape.
 */
public class MsgViewHolderGifEmotion extends BaseMsgViewHolder {
    private ImageView gifView;

    public MsgViewHolderGifEmotion(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_gif;
    }

    @Override
    protected void inflateContentView() {
        gifView = findViewById(R.id.message_item_gif_image);
    }

    @Override
    protected void bindContentView() {
        // A holder can be rebound with a message of another attachment type. Clearing the drawable
        // keeps the previous row's animation from showing.
        if (!(message.getAttachment() instanceof GifEmotionAttachment)) {
            gifView.setImageDrawable(null);
            return;
        }
        GifEmotionAttachment attachment = (GifEmotionAttachment) message.getAttachment();
        // Fits the GIF into a max by max square and keeps its aspect ratio, since the smaller
        // ratio wins. For example, with max 400 and an 800×200 GIF, scale is min(0.5, 2.0) = 0.5,
        // which gives 400×100. A 100×50 GIF is scaled up to 400×200.
        int max = ResourceUtils.getImageMaxEdge();
        // A missing width or height counts as 0, which sends the layout to the square fallback
        // below.
        long width = attachment.getGif_width() == null ? 0 : attachment.getGif_width();
        long height = attachment.getGif_height() == null ? 0 : attachment.getGif_height();
        ViewGroup.LayoutParams lp = gifView.getLayoutParams();
        if (lp != null) {
            if (width > 0 && height > 0) {
                float scale = Math.min((float) max / width, (float) max / height);
                lp.width = (int) (width * scale);
                lp.height = (int) (height * scale);
            } else {
                lp.width = max;
                lp.height = max;
            }
            gifView.setLayoutParams(lp);
        }
        // The thumbnail request fills the view with the still picture until the full animation
        // from gif_url has loaded.
        Glide.with(gifView)
                .load(attachment.getGif_url())
                .thumbnail(Glide.with(gifView).load(attachment.getGif_thumb_url()))
                .into(gifView);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
