/*
 * Declares the toolbar operations a host exposes: setup, hiding, elevation, collapsed state and
 * reset.
 */
package com.zenrelor.store.view.storenew.main

interface ToolbarCallback {

    fun popFragment()
    fun showIgoFragment()
    fun setBannerExpanded(showToolbarElevation:Boolean)
    fun setToolbarCollapsed(isCollapse: Boolean)
    fun showServiceFragment()
    fun showMogosFragment()
    fun scrollTitleTo(index: Int)
}
