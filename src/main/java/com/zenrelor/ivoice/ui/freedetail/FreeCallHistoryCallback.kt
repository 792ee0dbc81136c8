/*
 * Adapts SimpleApiCallback to four optional lambdas, forwarding each event to the lambda passed
 * for it. A null lambda makes that event a no-op.
 */
package com.zenrelor.ivoice.ui.freedetail

import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.pager.WithHeaders
import com.zenrelor.ivoice.bean.IVoiceFreeCallHistoryBean

class FreeCallHistoryCallback(
    private val onSuccessCallback: ((result: Any?) -> Unit)?,
    private val onFailureCallback: ((e: ApiException) -> Unit)?,
    private val onCompletedCallback: (() -> Unit)?,
    private val onStartCallback: (() -> Unit)?
) : SimpleApiCallback<WithHeaders<ArrayList<IVoiceFreeCallHistoryBean>>?>() {
    override fun onCompleted() {
        onCompletedCallback?.invoke()
    }

    override fun onFailure(e: ApiException) {
        onFailureCallback?.invoke(e)
    }

    override fun onStart() {
        onStartCallback?.invoke()
    }

    /**
     * The result is passed on untyped, so the receiving lambda must cast it.
     */
    override fun onSuccess(result: WithHeaders<ArrayList<IVoiceFreeCallHistoryBean>>?) {
        onSuccessCallback?.invoke(result)
    }

}
