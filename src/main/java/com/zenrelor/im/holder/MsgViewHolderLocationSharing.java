/*
 * Chat row that records a real-time location sharing: the "real-time location" label and the
 * place it started from.
 */
package com.zenrelor.im.holder;

import android.widget.TextView;

import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment;

/**
 * Unlike the static location row, this row has no thumbnail and no click action; it only shows
 * text.
 */
public class MsgViewHolderLocationSharing extends BaseMsgViewHolder {
    private TextView titleView;
    private TextView addressView;

    public MsgViewHolderLocationSharing(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_location_sharing;
    }

    @Override
    protected void inflateContentView() {
        titleView = findViewById(R.id.message_item_location_title);
        addressView = findViewById(R.id.message_item_location_address);
    }

    @Override
    protected void bindContentView() {
        // The title is a fixed string resource, so only the address line depends on the message.
        titleView.setText(R.string.im_chat_location_realtime);
        LocationSharingAttachment attachment = message.getAttachment() instanceof LocationSharingAttachment
                ? (LocationSharingAttachment) message.getAttachment() : null;
        // An attachment of another type and a missing address name both set an empty string, so a
        // recycled row never shows an earlier address.
        addressView.setText(attachment == null || attachment.getAddressName() == null ? "" : attachment.getAddressName());
    }
}
