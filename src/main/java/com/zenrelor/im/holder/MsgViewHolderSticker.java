/*
 * Chat row of a built-in sticker: the picture assets/sticker/<catalog>/<chartlet>.png (the folder
 * the sticker picker lists), without a bubble.
 */
package com.zenrelor.im.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.im_framework.impl.attachment.type.StickerAttachment;

/**
 * The picture comes from the app's own assets, so no download takes place. The row is drawn
 * without a bubble.
 */
public class MsgViewHolderSticker extends BaseMsgViewHolder {
    private ImageView stickerView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_sticker;
    }

    @Override
    protected void inflateContentView() {
        stickerView = findViewById(R.id.message_item_sticker_image);
    }

    @Override
    protected void bindContentView() {
        // Any other attachment clears the image, so a reused row does not keep the previous
        // sticker.
        if (!(message.getAttachment() instanceof StickerAttachment)) {
            stickerView.setImageDrawable(null);
            return;
        }
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        String uri = "file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png";
        Glide.with(stickerView).load(uri).into(stickerView);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
