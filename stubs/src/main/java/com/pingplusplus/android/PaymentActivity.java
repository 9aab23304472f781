// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from this app's callers and the
// SDK's channel handlers that the first commit holds in this package (CmbPayHandler, LakalaPayCallback,
// MocamPayListener).
// The payment page. No payment channel runs here: it answers at once, unpaid (see Pingpp), through
// a(result, errorMsg, extraMsg), which returns the extras pay_result / error_msg / extra_msg.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent() != null ? getIntent().getStringExtra(EXTRA_CHARGE) : null;
        String testResult = Pingpp.getTestPayResult();
        if (testResult != null) {
            a(testResult, "", "");
            return;
        }
        try {
            new JSONObject(charge == null ? "" : charge);
        } catch (Exception e) {
            a("fail", "invalid_charge", "charge 不是 JSON 字符串");
            return;
        }
        a("fail", "channel_unavailable", "no payment channel in this build");
    }

    public void a(String result) {
        a(result, "", "");
    }

    public void a(String result, String errorMsg) {
        a(result, errorMsg, "");
    }

    public void a(String result, String errorMsg, String extraMsg) {
        PingppLog.d("pay_result: " + result + ", error_msg: " + errorMsg + ", extra_msg: " + extraMsg);
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
