/*
 * Under the helper's lock, this task stores the caller's callback, binds the service and then
 * queries the payment status. A missing service is only logged, and a thrown call is logged before
 * the helper's failure path runs.
 */
package app.service;

import com.unionpay.utils.j;

class StatusQueryTask implements Runnable {
    public final EventBusHelper helper;
    public final PayCallback callback;

    public StatusQueryTask(EventBusHelper helper, PayCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Because every run locks on the same helper object, two runs cannot interleave between
        // storing the callback and querying.
        synchronized (EventBusHelper.getLock(helper)) {
            EventBusHelper.setCallback(helper, callback);
            EventBusHelper.bindService(helper);
            if (EventBusHelper.getOpenService(helper) != null) {
                try {
                    j.b("HwOpenPayTask", "getUnionOnlinePayStatus");
                    // The service gets a callback built by the helper, not the caller's
                    // PayCallback.
                    EventBusHelper.getOpenService(helper).queryStatus(EventBusHelper.createCallback(helper));
                } catch (Exception e) {
                    j.c("HwOpenPayTask", "getUnionOnlinePayStatus---RemoteException--");
                    EventBusHelper.onRemoteFailure(helper);
                }
            } else {
                j.b("HwOpenPayTask", "mOpenService is null");
            }
        }
    }
}
