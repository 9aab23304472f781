// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from this app's callers and the
// SDK's channel handlers that the first commit holds in this package (CmbPayHandler, LakalaPayCallback,
// MocamPayListener).
// Billing answers unpaid: createPayment opens PaymentActivity, which returns pay_result "fail"
// (channel_unavailable), or "fail" (invalid_charge) for a charge that is not JSON. Only a test's own
// call of setTestPayResult can make it answer otherwise (e.g. "success").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.VisibleForTesting;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x0000f5d1;

    public static boolean DEBUG = false;
    public static CmbPayMethod cmbPayMethod = CmbPayMethod.APP_AND_H5;
    public static boolean cmbEnvTest = false;
    public static String cmbEnvTestUrl = null;

    private static volatile String testPayResult;

    public enum CmbPayMethod {
        APP_ONLY(1), H5_ONLY(2), APP_AND_H5(3);

        public final int method;

        CmbPayMethod(int method) {
            this.method = method;
        }
    }

    /** Starts the payment; the result comes back to the activity's onActivityResult with REQUEST_CODE_PAYMENT. */
    public static void createPayment(Activity activity, String data) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the pay_result the next payments answer (null: back to unpaid). */
    @VisibleForTesting
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    static String getTestPayResult() {
        return testPayResult;
    }
}
