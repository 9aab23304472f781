// Stand-in for the ijkplayer fork (tv.danmaku.ijk.media.player), written from this app's callers. The native
// player is not here:
// the fork's playback-event log; events go to the Android log.
package tv.danmaku.ijk.media.player.init;

import android.util.Log;

import java.util.Map;

public final class VideoApmEventHelper {
    private VideoApmEventHelper() {
    }

    public static void logEventWithProperty(String event, Map<String, ?> properties) {
        Log.d("VideoApmEventHelper", event + " " + properties);
    }
}
