/*
 * Deletes message history, reports a Boolean result by callback, and may return a null Disposable.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.disposables.Disposable

interface IIMDeleteMsgHistoryService : IProvider {
    fun deleteMsgHistory(callback: (message: Boolean) -> Unit): Disposable?
}
