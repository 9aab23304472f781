// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), written from this app's callers.
// The chat is a remote service this build does not reach: init records the key and user, and
// openZCChat opens nothing (it logs that the chat is unavailable).
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public final class ZCSobotApi {
    private static String appKey;
    private static String partnerId;
    /** The session info of the last chat asked for (what a chat page would open with). */
    public static Information lastInformation;

    private ZCSobotApi() {
    }

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
        partnerId = partnerid;
    }

    public static void openZCChat(Context context, Information info) {
        lastInformation = info;
        Log.w("ZCSobotApi", "customer-service chat is unavailable in this build");
    }
}
