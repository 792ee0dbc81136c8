/*
 * Builds every dialog through one optional global creator so the look can be set in one place.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 *@description dialog工厂。
 * 作用：通过设置creator实现，统一全局的Dialog
 */
object DialogFactory {
    /**
     * 设置dialog创建者，若不设置，则用AppCompatDialog
     */
    var creator: DialogCreator? = null

    fun createDialog(context: Context): Dialog {
        // With no creator set, a plain AppCompatDialog is returned.
        return creator?.createDialog(context) ?: AppCompatDialog(context)
    }
}
