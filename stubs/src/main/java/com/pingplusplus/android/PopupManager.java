// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from this app's callers and the
// SDK's channel handlers that the first commit holds in this package (CmbPayHandler, LakalaPayCallback,
// MocamPayListener).
// The channel handler shape CmbPayHandler implements: release, pay with the credential, handle the
// returning intent.
package com.pingplusplus.android;

import android.content.Intent;

import org.json.JSONObject;

public interface PopupManager {
    void a();

    void a(JSONObject credentialData);

    boolean a(Intent intent);
}
