/*
 * Base class for plan messages. It keeps a plan's id, name, state, time and merchant list in
 * private fields whose JSON keys are set by JsonFieldName. It packs them under the type code
 * passed to the constructor.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.zenrelor.im_framework.impl.attachment.bean.Merchant
import json.JsonFieldName

/**
 *方案消息
 */
open class IPlanAttachment(var type: Int) : CustomAttachment() {
    @JsonFieldName("merchant_list")
    private var merchants: List<Merchant>? = null

    @JsonFieldName("plan_id")
    private var planId: Long = 0

    @JsonFieldName("plan_name")
    private var planName: String? = null

    @JsonFieldName("plan_state")
    private var planState: String? = null

    @JsonFieldName("plan_time")
    private var planTime: Long = 0

    /**
     * The code comes from the mutable type property, so changing type before serializing changes
     * the packed code.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(type, this)
}
