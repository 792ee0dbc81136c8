/*
 * Base of the picture-like message rows (picture, flash picture, share card): a thumbnail
 * (message_item_thumb_thumbnail) sized from the attachment and masked by the bubble of the
 * message's direction. The local thumbnail is shown when there is one, else the source file run
 * through thumbFromSourceFile, else a placeholder.
 */
package com.zenrelor.im_framework.core.widget.recycleview.holder.base;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.zenrelor.im_framework.R;
import com.zenrelor.im_framework.core.widget.imageview.MsgThumbImageView;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class MsgViewHolderThumbBase extends BaseMsgViewHolder {

    protected MsgThumbImageView thumbnail;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The picture to show as thumbnail for the source file at path, or null for none. */
    protected abstract String thumbFromSourceFile(String path);

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    protected void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        String path = null;
        String thumbPath = null;
        if (attachment instanceof FileAttachment) {
            path = ((FileAttachment) attachment).getPath();
            thumbPath = ((FileAttachment) attachment).getThumbPath();
        }
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath, false);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnailImage(thumbFromSourceFile(path), true);
        } else {
            loadThumbnailImage(null, false);
        }
        refreshStatus();
    }

    /** Sending / failed state of the row; subclasses add their own. */
    protected void refreshStatus() {
        if (thumbnail != null) {
            thumbnail.setAlpha(progressBar != null && progressBar.getVisibility() == View.VISIBLE ? 0.6f : 1f);
        }
    }

    protected void loadThumbnailImage(String path, boolean isOriginal) {
        setImageSize(path);
        if (path != null) {
            thumbnail.loadAsPath(path, ResourceUtils.getImageMaxEdge(), ResourceUtils.getImageMaxEdge(), maskBg(), isOriginal);
        } else {
            thumbnail.loadResource(R.mipmap.bg_image_load_default, maskBg());
        }
    }

    /** Sizes the thumbnail view to the picture, bounded by the image edges of ResourceUtils. */
    protected void setImageSize(String path) {
        int width = 0;
        int height = 0;
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ImageAttachment) {
            width = ((ImageAttachment) attachment).getWidth();
            height = ((ImageAttachment) attachment).getHeight();
        } else if (attachment instanceof VideoAttachment) {
            width = ((VideoAttachment) attachment).getWidth();
            height = ((VideoAttachment) attachment).getHeight();
        }
        if ((width <= 0 || height <= 0) && path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
        }
        int max = ResourceUtils.getImageMaxEdge();
        int min = ResourceUtils.getImageMinEdge();
        if (width <= 0 || height <= 0) {
            width = max;
            height = max;
        } else {
            float scale = Math.min((float) max / width, (float) max / height);
            width = Math.max(min, (int) (width * scale));
            height = Math.max(min, (int) (height * scale));
        }
        ViewGroup.LayoutParams lp = thumbnail.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            thumbnail.setLayoutParams(lp);
        }
    }

    /** The bubble drawable that masks the thumbnail, by direction. */
    protected int maskBg() {
        return isReceivedMessage() ? R.drawable.selector_message_item_left : R.drawable.selector_message_item_right2;
    }
}
