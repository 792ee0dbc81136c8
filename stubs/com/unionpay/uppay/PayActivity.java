/* Stand-in for the UnionPay payment screen (cannot run here): finishes at once with RESULT_OK and
 * pay_result = "cancel", i.e. not paid. Needs an <activity> entry in the manifest. */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
