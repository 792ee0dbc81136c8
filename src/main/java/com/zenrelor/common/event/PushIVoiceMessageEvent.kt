/*
 * Wraps one IVoiceSmsBean; because it is a plain class, equality is by identity, not by contents.
 */
package com.zenrelor.common.event

import com.zenrelor.common.bean.IVoiceSmsBean

class PushIVoiceMessageEvent(val iVoiceSmsBean: IVoiceSmsBean) {
}
