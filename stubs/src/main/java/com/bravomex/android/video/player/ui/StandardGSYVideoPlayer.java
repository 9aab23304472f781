// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer) as this app names its classes
// (com.bravomex.android.video.player.*), written from the callers. A player/renderer is not rebuilt here:
// the standard player view (its own controls are not drawn here).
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
