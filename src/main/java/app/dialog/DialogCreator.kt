/*
 * Lets callers supply their own way of building a Dialog for a context.
 */
package app.dialog

import android.app.Dialog
import android.content.Context

/**
 *@description dialog构造类
 */
interface DialogCreator {

    fun createDialog(context: Context): Dialog

}
