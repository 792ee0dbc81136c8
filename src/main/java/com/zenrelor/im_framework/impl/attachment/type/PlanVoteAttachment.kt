package com.zenrelor.im_framework.impl.attachment.type

/**
 * 计划投票
 *
 */
class PlanVoteAttachment : IPlanAttachment(12)
