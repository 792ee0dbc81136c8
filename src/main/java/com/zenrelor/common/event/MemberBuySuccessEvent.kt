package com.zenrelor.common.event

/**
 * description : 会员购买成功
 */
class MemberBuySuccessEvent
