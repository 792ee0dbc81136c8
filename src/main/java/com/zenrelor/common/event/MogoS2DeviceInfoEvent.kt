/*
 * Field-less class; an instance holds no values, so only its type carries meaning.
 */
package com.zenrelor.common.event

class MogoS2DeviceInfoEvent
