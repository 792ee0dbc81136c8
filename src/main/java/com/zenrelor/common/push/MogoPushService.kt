/*
 * Getui PushService subclass with no changes, registered through PushHelper.initPush.
 */
package com.zenrelor.common.push

import com.igexin.sdk.PushService

class MogoPushService : PushService()
