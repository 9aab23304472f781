// Stand-in for the Lakala Paymax SDK (com.swwx.paymax), a Ping++ channel, written from
// LakalaPayCallback: a payment's result code.
package com.swwx.paymax;

public class PayResult {
    private final int code;
    private final String msg;

    public PayResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + ", msg='" + msg + "'}";
    }
}
