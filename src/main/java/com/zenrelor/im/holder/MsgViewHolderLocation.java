/*
 * Chat row of a location message: the place name and address over the map snapshot carried by the
 * attachment; a tap opens the location detail page.
 */
package com.zenrelor.im.holder;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.MsgViewHolderThumbBase;
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment;

/**
 * MsgViewHolderThumbBase handles the map snapshot. This class only adds the two text lines and the
 * click target.
 */
public class MsgViewHolderLocation extends MsgViewHolderThumbBase {
    private TextView titleView;
    private TextView addressView;

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_message_location;
    }

    @Override
    protected void inflateContentView() {
        // Keeps the superclass setup of the thumbnail part before this row looks up its own text
        // views.
        super.inflateContentView();
        titleView = findViewById(R.id.message_item_location_title);
        addressView = findViewById(R.id.message_item_location_address);
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        // If there is no attachment or another type, the cast is skipped and both texts become
        // empty. A rebound row therefore never keeps the previous place.
        LocationSendAttachment attachment = message.getAttachment() instanceof LocationSendAttachment
                ? (LocationSendAttachment) message.getAttachment() : null;
        titleView.setText(attachment == null ? "" : attachment.getAddressName());
        addressView.setText(attachment == null ? "" : attachment.getAddressInfo());
    }

    /**
     * The local file of a location message is itself the snapshot picture, so its path serves as
     * the thumbnail unchanged. The video holder returns null here instead.
     */
    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }

    @Override
    protected void onItemClick() {
        // Hands the whole message to the detail page as a Serializable under the key "message".
        ARouter.getInstance().build("/im/map/location_detail").withSerializable("message", message).navigation(context);
    }
}
