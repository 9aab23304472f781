// Stand-in for vivo Push (com.vivo.push), written from this app's callers. The push service is a device service this build does not have.
// Told the state of a push request (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
