/*
 * An immutable event carrying a collectId, compared by value as a data class.
 */
package com.zenrelor.profile.event

data class FavoriteIMRemoveEvent(
    val collectId: Int
)
