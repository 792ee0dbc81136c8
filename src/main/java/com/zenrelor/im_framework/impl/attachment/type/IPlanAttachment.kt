/*
 * Base class for plan messages. It keeps a plan's id, name, state, time and merchant list in
 * private fields whose JSON keys are set by SerializedName. It packs them under the type code
 * passed to the constructor.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.zenrelor.im_framework.impl.attachment.bean.Merchant
import com.google.gson.annotations.SerializedName

/**
 *方案消息
 */
open class IPlanAttachment(var type: Int) : CustomAttachment() {
    @SerializedName("merchant_list")
    private var merchants: List<Merchant>? = null

    @SerializedName("plan_id")
    private var planId: Long = 0

    @SerializedName("plan_name")
    private var planName: String? = null

    @SerializedName("plan_state")
    private var planState: String? = null

    @SerializedName("plan_time")
    private var planTime: Long = 0

    /**
     * The code comes from the mutable type property, so changing type before serializing changes
     * the packed code.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(type, this)
}
