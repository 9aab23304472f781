// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer) as this app names its classes
// (com.bravomex.android.video.player.*), written from the callers. A player/renderer is not rebuilt here:
// the orientation controller's options (none used).
package com.bravomex.android.video.player.controller;

public class PlayerConfig {
}
