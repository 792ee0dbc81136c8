/* Stand-in for the UnionPay control (pays through the UnionPay app/servers; cannot run here):
 * every payment answers "not paid". startPay/startSEPay start com.unionpay.uppay.PayActivity for a
 * result (request code 10, as the SDK does); that activity returns at once with pay_result =
 * "cancel". From a non-Activity context nothing can answer, so it returns PLUGIN_NOT_FOUND. */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    public static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return start(context, orderInfo, mode, null);
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode, String seType) {
        return start(context, orderInfo, mode, seType);
    }

    private static int start(Context context, String orderInfo, String mode, String seType) {
        if (!(context instanceof Activity)) return PLUGIN_NOT_FOUND;
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        if (seType != null) intent.putExtra("seType", seType);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }

    public static void releaseMemory() {
    }
}
