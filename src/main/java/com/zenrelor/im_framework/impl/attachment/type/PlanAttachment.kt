package com.zenrelor.im_framework.impl.attachment.type

/**
 * 计划消息
 *
 */

class PlanAttachment : IPlanAttachment(11)
