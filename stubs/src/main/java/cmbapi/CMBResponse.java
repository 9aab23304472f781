// Stand-in for the China Merchants Bank pay SDK (cmbapi), a Ping++ channel, written from CmbPayHandler.
// No bank app or page is reachable here.
// The bank's answer.
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
