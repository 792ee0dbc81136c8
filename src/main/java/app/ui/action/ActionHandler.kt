/*
 * Contract for running a ContainerAction for a view, with an input-view-group flag and a callback.
 */
package app.ui.action

import android.view.View

interface ActionHandler {
    fun onExpandView(action: ContainerAction, view: View?, isShowInputViewGroup:Boolean, callback: (() -> Unit)?)
}
