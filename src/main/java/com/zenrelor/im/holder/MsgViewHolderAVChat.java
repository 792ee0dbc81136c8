/*
 * Shows a call-record message as a chat bubble and starts a new call when the bubble is tapped.
 * bindContentView styles the bubble by message direction and then fills the status label from the
 * call attachment's state, duration and caller. A tap first checks camera and microphone
 * permission. If both are held, the call screen opens for the adapter's current session with the
 * attachment's call type. Otherwise permission is requested, and the EasyPermissions callbacks
 * either open the call screen or offer the app settings dialog.
 */
package com.zenrelor.im.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.avatar.TimeUtils;

import com.zenrelor.common.model.AVActivityLauncher;
import com.zenrelor.im.R;
import com.zenrelor.im_framework.core.cache.AccountCache;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.mogosdk.ext.DensityExtensionsKt;
import com.zenrelor.mogosdk.ext.ToastsKt;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

// 通话记录Item
public class MsgViewHolderAVChat extends BaseMsgViewHolder implements EasyPermissions.PermissionCallbacks {
    /**
     * Its colour and padding are set by direction before refreshContent writes the text, so each
     * bind restyles a recycled view.
     */
    private TextView       statusLabel;//显示通话状态
    private View           contentView;
    private ImageView      typeImage;

    // 点击打开视频界面需要录音和拍照权限
    private static final String[] mPermissions = new String[] {
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    };
    /**
     * Request code that ties the permission request made on tap to the result callbacks, which
     * ignore any other code.
     */
    private static final int    REC_AVCHAT_PERMISSION  = 1377;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * 根据消息方向区别处理内容区域的背景图和内容文字的颜色,键盘背景和文字颜色设置的初始定义相反就是根据方向进行区别。
     */
    private void layoutByDirection() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // Received bubbles use the left shape with dark text and sent bubbles use the right shape
        // with white text. The padding is the same on both sides: 15dp left, 8dp top and bottom,
        // 10dp right.
        if (isReceivedMessage()) {
            contentView.setBackgroundResource(R.drawable.im_shape_corner_bubble_left);
            statusLabel.setTextColor(context.getResources().getColor(R.color.grey_1F2D3D));
            statusLabel.setPadding(DensityExtensionsKt.dpToPx(15F), DensityExtensionsKt.dpToPx(8F), DensityExtensionsKt.dpToPx(10F), DensityExtensionsKt.dpToPx(8F));//设置文本和气泡的间距
        } else {
            contentView.setBackgroundResource(R.drawable.im_shape_corner_bubble_right);
            statusLabel.setTextColor(Color.WHITE);
            statusLabel.setPadding(DensityExtensionsKt.dpToPx(15F), DensityExtensionsKt.dpToPx(8F), DensityExtensionsKt.dpToPx(10F), DensityExtensionsKt.dpToPx(8F));//设置文本和气泡的间距
        }
    }

    /**
     * 刷新内容
     */
    private void refreshContent() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // from equals the logged-in account only when this user placed the call. For that reason
        // Missed and Rejected read as missed or rejected for the caller, but as canceled for the
        // callee. For example, a missed call sent by someone else shows the canceled text.
        String from = message.getFromAccount();
        String account = AccountCache.getAccount();
        String string = "";
        switch (attachment.getState()) {//设置通话状态对应的文本
            case Success://成功
                // The formatted call duration is appended straight after the label, with no
                // separator added here.
                string = context.getResources().getString(R.string.avchat_call_succes) + TimeUtils.formatDuration(attachment.getDuration());
                break;
            case Missed://未打通
                string = from.equals(account) ? context.getResources().getString(R.string.im_avchat_call_missed) : context.getResources().getString(R.string.im_avchat_call_canceled);
                break;
            case Rejected://拒绝或者正在忙
                string =
                    from.equals(account) ? context.getResources().getString(R.string.im_avchat_call_rejected) : context.getResources().getString(R.string.im_avchat_call_canceled);
                break;
            case Canceled://取消通话
                string = context.getResources().getString(R.string.im_avchat_call_canceled);
                break;
            default:
                // Any state not listed above, including one not yet known to this switch, falls
                // back to the not-responded text.
                string = context.getResources().getString(R.string.avchat_call_not_response);
                break;
        }
        statusLabel.setText(string);
    }

    @Override
    protected void bindContentView() {
        // refreshContent casts the attachment and switches on its state, so a message without an
        // attachment leaves the bubble unbound instead of failing.
        if (message.getAttachment() == null) {
            return;
        }

        // Direction styling runs before the text is set, so colour and padding are in place when
        // the label is filled.
        layoutByDirection();
        refreshContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_avchat;
    }

    @Override
    protected void inflateContentView() {
        statusLabel = (TextView) findViewById(R.id.message_item_avchat_state);
        contentView = findViewById(R.id.message_item_avchat_content);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

        // Both camera and microphone must be held whatever the call type, because the same array
        // is checked in every case. The call screen opens only when the adapter has a session;
        // with no session the tap does nothing.
        if (EasyPermissions.hasPermissions(context, mPermissions)) {
            //已获得录音拍照权限
            AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
            if (getMsgAdapter().getSession() != null) {
                AVActivityLauncher.INSTANCE.launchP2P(getMsgAdapter().getSession().sessionId, attachment.getType().getValue());
            }
            return;
        }

        // Only an Activity context can show the system request. Any other context gets a toast
        // with the same hint, makes no request, and so gets no result callback.
        if (context instanceof Activity) {
            EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.i_permission_rejected_hint), REC_AVCHAT_PERMISSION, mPermissions);
        } else {
            ToastsKt.showToast(context, R.string.i_permission_rejected_hint);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which sorts the permissions and calls back
        // onPermissionsGranted or onPermissionsDenied on this holder.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // The granted list can cover only part of the request, so all permissions are checked
        // again before launching, as the tap path does.
        if (requestCode == REC_AVCHAT_PERMISSION && EasyPermissions.hasPermissions(context, mPermissions)) {
            //已获得录音拍照权限
            AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
            if (getMsgAdapter().getSession() != null) {
                AVActivityLauncher.INSTANCE.launchP2P(getMsgAdapter().getSession().sessionId, attachment.getType().getValue());
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a permanent denial Android no longer shows the request, so the settings dialog is
        // offered instead. An ordinary denial, or a context that is not an Activity, leads to
        // nothing.
        if (context instanceof Activity) {
            if (requestCode == REC_AVCHAT_PERMISSION) {
                if (EasyPermissions.somePermissionPermanentlyDenied((Activity) context, perms)) {
                    new AppSettingsDialog.Builder((Activity) context).build().show();
                }
            }
        }

    }
}
