// Stand-in for the China Merchants Bank pay SDK (cmbapi), a Ping++ channel, written from CmbPayHandler.
// No bank app or page is reachable here.
// Told the bank's answer.
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
