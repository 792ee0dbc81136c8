/*
 * Base for actions tied to a SessionConfig, whose activity and account are read from it on every
 * access rather than stored.
 */
package app.ui.action

import android.app.Activity
import android.content.Intent
import app.common.listener.SessionConfig

abstract class ContainerAction(val container: SessionConfig) {
    val activity:Activity
        get() = container.activity

    val account: String
            get() = container.sessionId

    abstract fun onClick()

    /**
     * Does nothing by default; subclasses override it to receive activity results.
     */
    open fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?){

    }

}
