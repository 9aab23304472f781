// Stand-in for the CMCC wallet open-pay SDK (com.cmcc.wallet.openpay), a Ping++ channel, written from
// MocamPayListener: told the wallet's answer.
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {
    void onMocamPayResponse(int resultCode, String message, String data);
}
