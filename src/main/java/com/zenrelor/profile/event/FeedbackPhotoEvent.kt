/*
 * A plain event holding a position; instances compare by identity, not value.
 */
package com.zenrelor.profile.event

class FeedbackPhotoEvent(val position: Int)
