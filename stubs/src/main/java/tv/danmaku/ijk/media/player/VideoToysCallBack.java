// Stand-in for the ijkplayer fork (tv.danmaku.ijk.media.player), written from this app's callers. The native
// player is not here:
// the fork's frame-buffer callback.
package tv.danmaku.ijk.media.player;

public interface VideoToysCallBack {
    void displayBuff(long dataPointer, int width, int height, int bufSize);
}
