/*
 * Has no fields, so its type is the only information it carries.
 */
package com.zenrelor.common.event

class IMTotalUnReadCountEvent
