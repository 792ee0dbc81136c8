/*
 * Empty ARouter provider contract; it adds no methods to IProvider.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIVoiceNotificationSender: IProvider {
}
