// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from this app's callers and the
// SDK's channel handlers that the first commit holds in this package (CmbPayHandler, LakalaPayCallback,
// MocamPayListener).
// The SDK's debug log (printed when Pingpp.DEBUG).
package com.pingplusplus.android;

import android.util.Log;

public final class PingppLog {
    private PingppLog() {
    }

    public static void d(String message) {
        if (Pingpp.DEBUG) {
            Log.d("PING++", String.valueOf(message));
        }
    }
}
