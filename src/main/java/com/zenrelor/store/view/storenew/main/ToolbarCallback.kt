/*
 * Declares the toolbar operations a host exposes: setup, hiding, elevation, collapsed state and
 * reset.
 */
package com.zenrelor.store.view.storenew.main

interface ToolbarCallback {

    fun setupToolbar()
    fun hideToolbar()
    fun setToolbarElevation(showToolbarElevation:Boolean)
    fun setToolbarCollapsed(isCollapse: Boolean)
    fun resetToolbar()
}
