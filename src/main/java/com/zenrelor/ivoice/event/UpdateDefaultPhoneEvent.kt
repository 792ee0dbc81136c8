/*
 * Carries a label and its color string as an immutable event payload.
 */
package com.zenrelor.ivoice.event

class UpdateDefaultPhoneEvent(val label: String?, val labelColor: String?)
