/*
 * A field-free marker class; only its type carries meaning.
 */
package com.zenrelor.common.event

class UpdateUserInfoEvent
