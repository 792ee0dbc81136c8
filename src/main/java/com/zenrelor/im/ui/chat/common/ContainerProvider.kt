/*
 * Lets a caller obtain a container ViewGroup from an implementer on demand.
 */
package com.zenrelor.im.ui.chat.common

import android.view.ViewGroup

interface ContainerProvider {
    fun getInviteContainer(): ViewGroup
}
