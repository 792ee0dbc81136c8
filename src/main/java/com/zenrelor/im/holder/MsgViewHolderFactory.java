/*
 * Chooses the view holder class for each chat message and lists every class it can return. Text
 * messages are decided first, by whether SecretChatMsgHelper reports an illegal action, and tip
 * messages use a replaceable tip holder. For every other message, the attachment's class is looked
 * up in a static registry filled when the class loads. The lookup walks up through superclasses or
 * interfaces until a registered type is found and falls back to MsgViewHolderUnknown. The registry
 * and the tip holder are static, so a registration made anywhere affects every instance and every
 * later lookup.
 */
package com.zenrelor.im.holder;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenrelor.im.helper.SecretChatMsgHelper;
import com.zenrelor.im.holder.official.MsgViewHolderOfficeAutoBuy;
import com.zenrelor.im.holder.official.MsgViewHolderOfficeMulti;
import com.zenrelor.im.holder.official.MsgViewHolderOfficeOverdue;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialBuySuccess;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialCardExpired;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialIPoint;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialSingle;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialActivity;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialCommMulti;
import com.zenrelor.im.holder.official.MsgViewHolderOfficialCommon;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.IMsgViewHolderFactory;
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder;
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment;
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment;
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment;
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment;
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment;
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment;
import com.zenrelor.im_framework.impl.attachment.type.StickerAttachment;
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialAutoBuyNotifyAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialCardExpiredAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialIPointReceivedAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMultiMsgAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOrderBuySuccessAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOverdueMsgAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialSingleMsgAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommMultiAttachment;
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommonAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ARouter exposes this implementation under the given path, so callers can obtain it by path
 * without referencing the class.
 */
@Route(name = "MsgViewHolderFactory", path = "/msg_service/msg_view_holder_factory")
public class MsgViewHolderFactory implements IMsgViewHolderFactory {

    /**
     * 全局注册的ViewHolder
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMsgViewHolder>> viewHolders = new HashMap<>();
    /**
     * Defaults to MsgViewHolderTip. If it is set to null, tip messages go to MsgViewHolderUnknown
     * and getAllViewHolders leaves the tip holder out.
     */
    private static Class<? extends BaseMsgViewHolder> tipMsgViewHolder = MsgViewHolderTip.class;

    /**
     * Nothing to set up here, because the registry is filled by the static initializer rather than
     * per instance.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<? extends BaseMsgViewHolder> getViewHolderByType(IMMessage message) {
        Class<? extends BaseMsgViewHolder> holder = null;

        // Text is resolved before the attachment lookup, so text messages never reach the registry
        // even if a text attachment class were registered.
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (SecretChatMsgHelper.SecretChatChecks.getIllegalAction(message) != null) {
                return MsgViewHolderTextIlleaglAction.class;
            } else {
                return MsgViewHolderText.class;
            }
        }

        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder != null ? tipMsgViewHolder : MsgViewHolderUnknown.class;
        }

        // When a message has no attachment, or no class in its attachment's chain is registered,
        // attach ends as null and the result falls back to MsgViewHolderUnknown.
        Class<? extends MsgAttachment> attach = null;
        if (message.getAttachment() != null) {
            attach = message.getAttachment().getClass();
        } // 如果自定义消息没有绑定附件或者附件没有注册也回退到 unknown
        // The exact class is tried first and then one ancestor at a time. For example, an
        // unregistered subclass of ImageAttachment misses once, steps to ImageAttachment and gets
        // MsgViewHolderPicture. The loop stops when a holder is found or getSuperClass returns
        // null.
        while (holder == null && attach != null) {
            holder = viewHolders.get(attach);
            if (holder == null) {
                attach = getSuperClass(attach);
            }
        }
        return holder != null ? holder : MsgViewHolderUnknown.class;
    }

    /**
     * 注册message的attachment对象class以及与之对应的ViewHolder的class
     *
     * @param attach     消息体内容对象的class
     * @param viewHolder 用于显示该消息对象的ViewHolder的class
     */
    public static void register(Class<? extends MsgAttachment> attach, final Class<? extends BaseMsgViewHolder> viewHolder) {
        // A later call with the same attachment class replaces the earlier holder, so
        // registrations made after class loading override the defaults below.
        viewHolders.put(attach, viewHolder);
    }

    /**
     * Replaces the tip holder for every factory instance at once. Null is accepted and handled by
     * both lookup methods.
     */
    public static void registerTipMsgViewHolder(Class<? extends BaseMsgViewHolder> tipMsgViewHolder) {
        MsgViewHolderFactory.tipMsgViewHolder = tipMsgViewHolder;
    }

    static {
        // Runs once when the class initializes, so these defaults exist before any lookup. Because
        // the exact class is checked before its ancestors, a registered subclass keeps its own
        // holder even when its parent is registered too.
        register(ImageAttachment.class, MsgViewHolderPicture.class);//图片消息
        register(AudioAttachment.class, MsgViewHolderAudio.class);//音频消息
        register(VideoAttachment.class, MsgViewHolderVideo.class);//视频消息
        register(LocationSendAttachment.class, MsgViewHolderLocation.class);//位置消息
        register(NotificationAttachment.class, MsgViewHolderNotification.class);//通知消息
        register(AVChatAttachment.class, MsgViewHolderAVChat.class);//通话记录
        register(GifEmotionAttachment.class, MsgViewHolderGifEmotion.class);//gif表情
        register(SnapChatAttachment.class, MsgViewHolderSnapChat.class);//阅后即焚
        register(NameCardAttachment.class, MsgViewHolderNameCard.class);//个人名片
        register(TransferIPointAttachment.class, MsgViewHolderTransferIPoint.class);//转账消息
        register(StickerAttachment.class, MsgViewHolderSticker.class);// 内置表情，自定义sticker
        register(LocationSharingAttachment.class, MsgViewHolderLocationSharing.class);//实时位置共享

        register(ShareDistributionAttachment.class, MsgViewHolderShareDistribution.class); //分销海报

        register(OfficialSingleMsgAttachment.class, MsgViewHolderOfficialSingle.class);
        register(OfficialMultiMsgAttachment.class, MsgViewHolderOfficeMulti.class);
        register(OfficialOverdueMsgAttachment.class, MsgViewHolderOfficeOverdue.class);
        register(OfficialAutoBuyNotifyAttachment.class, MsgViewHolderOfficeAutoBuy.class);
        register(OfficialIPointReceivedAttachment.class, MsgViewHolderOfficialIPoint.class);
        register(OfficialOrderBuySuccessAttachment.class, MsgViewHolderOfficialBuySuccess.class);
        register(OfficialCardExpiredAttachment.class, MsgViewHolderOfficialCardExpired.class);

        register(OfficialMsgCommonAttachment.class, MsgViewHolderOfficialCommon.class);
        register(OfficialMsgCommMultiAttachment.class, MsgViewHolderOfficialCommMulti.class);
        register(OfficialActivityAttachment.class, MsgViewHolderOfficialActivity.class);

        // Any FileAttachment subclass without an entry of its own reaches this holder through the
        // ancestor walk.
        register(FileAttachment.class, MsgViewHolderMultiPic.class);//图文样式消息
    }

    /**
     * Takes one step up the chain. It returns the superclass if that is itself a MsgAttachment,
     * otherwise the first interface that extends MsgAttachment in declaration order, and it never
     * explores other branches. Null means no MsgAttachment ancestor remains, which ends the lookup
     * loop. The casts hold because each candidate passed isAssignableFrom.
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> attachmentClass) {
        Class<?> clazz = attachmentClass.getSuperclass();
        if (clazz != null && MsgAttachment.class.isAssignableFrom(clazz)) {
            return (Class<? extends MsgAttachment>) clazz;
        } else {
            Class<?>[] clazzs = attachmentClass.getInterfaces();
            for (int i = 0, j = clazzs.length; i < j; i++) {
                if (MsgAttachment.class.isAssignableFrom(clazzs[i])) {
                    return (Class<? extends MsgAttachment>) clazzs[i];
                }
            }
        }
        return null;
    }

    @Override
    public List<Class<? extends BaseMsgViewHolder>> getAllViewHolders() {
        // The registry values are copied as they are, so a class registered for several attachment
        // types would appear more than once. Unknown and the two text holders are added because
        // getViewHolderByType can return them without any registry entry.
        List<Class<? extends BaseMsgViewHolder>> types = new ArrayList<>(viewHolders.values());
        types.add(MsgViewHolderUnknown.class);

        types.add(MsgViewHolderText.class);
        types.add(MsgViewHolderTextIlleaglAction.class);

        if (tipMsgViewHolder != null) {
            types.add(tipMsgViewHolder);
        }
        return types;
    }
}
