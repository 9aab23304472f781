// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's callers.
// Told the code and result (JSON text) of a call.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
