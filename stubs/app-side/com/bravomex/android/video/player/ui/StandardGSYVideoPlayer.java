// Stand-in for the app's standard video player view (a renamed GSYVideoPlayer, not in the source
// and not served); see BaseVideoPlayer.
package com.bravomex.android.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

public class StandardGSYVideoPlayer extends BaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
