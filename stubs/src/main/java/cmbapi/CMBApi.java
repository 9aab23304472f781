// Stand-in for the China Merchants Bank pay SDK (cmbapi), a Ping++ channel, written from CmbPayHandler.
// No bank app or page is reachable here.
// Sends requests to the bank app or page.
package cmbapi;

import android.content.Intent;

public interface CMBApi {
    boolean sendReq(CMBRequest request);

    boolean handleIntent(Intent intent, CMBEventHandler handler);
}
