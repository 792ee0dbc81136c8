/*
 * Serves as the DialogContract.DialogFactory, building a new LoadingDialog from its Builder on
 * each create call.
 */
package com.zenrelor.common.widget

import android.app.Dialog
import android.content.Context
import com.zenrelor.common.widget.dialog.LoadingDialog

public class DialogProvider : DialogContract.DialogFactory {
    override fun create(context: Context): Dialog {
        return LoadingDialog.Builder(context).create()
    }
}
