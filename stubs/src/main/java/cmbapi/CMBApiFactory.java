// Stand-in for the China Merchants Bank pay SDK (cmbapi), a Ping++ channel, written from CmbPayHandler.
// No bank app or page is reachable here.
// Its API opens nothing: sendReq and handleIntent answer false.
package cmbapi;

import android.app.Activity;
import android.content.Intent;

public final class CMBApiFactory {
    private static CMBApi sApi;

    private CMBApiFactory() {
    }

    public static CMBApi createCMBAPI(Activity activity, String appId) {
        sApi = new CMBApi() {
            @Override
            public boolean sendReq(CMBRequest request) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, CMBEventHandler handler) {
                return false;
            }
        };
        return sApi;
    }

    public static void destroyCMBAPI() {
        sApi = null;
    }
}
