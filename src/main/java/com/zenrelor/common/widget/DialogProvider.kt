/*
 * Serves as the DialogCreator, building a new LoadingDialog from its Builder on
 * each create call.
 */
package com.zenrelor.common.widget

import android.app.Dialog
import android.content.Context
import com.zenrelor.common.widget.dialog.LoadingDialog
import app.dialog.DialogCreator

public class DialogProvider : DialogCreator {
    override fun createDialog(context: Context): Dialog {
        return LoadingDialog.Builder(context).create()
    }
}
