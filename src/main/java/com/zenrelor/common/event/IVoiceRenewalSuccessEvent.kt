/*
 * Field-less class; every instance is distinct by identity and holds no payload.
 */
package com.zenrelor.common.event

class IVoiceRenewalSuccessEvent
