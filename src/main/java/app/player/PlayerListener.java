/*
 * Callback contract for player lifecycle, progress, buffering, seek and error events; none has a
 * default body, so each implementer must supply every method.
 */
package app.player;

public interface PlayerListener {

    void onBufferUpdate(int state, int progress);

    void onCompletion();

    void onError(int state, int what);

    void onPaused();

    void onPrepared();

    void onProgress(int seconds);

    void onReleased();

    void onSeekComplete();

    void onStarted();
}
