// Stand-in for the Lakala Paymax SDK (com.swwx.paymax), a Ping++ channel, written from
// LakalaPayCallback: told the payment's result.
package com.swwx.paymax;

public interface PaymaxCallback {
    void onPayFinished(PayResult payResult);
}
