// Stand-in for the China Merchants Bank pay SDK (cmbapi), a Ping++ channel, written from CmbPayHandler.
// No bank app or page is reachable here.
// A pay request.
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBJumpAppUrl;
    public String CMBH5Url;
    public boolean isShowNavigationBar;
    public String method;
}
