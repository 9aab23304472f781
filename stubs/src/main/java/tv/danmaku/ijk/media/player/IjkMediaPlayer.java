// Stand-in for the ijkplayer fork (tv.danmaku.ijk.media.player), written from this app's callers. The native
// player is not here:
// a player of an empty video. prepareAsync reports prepared (size 0x0, duration 0) and start reports
// completion, each posted to the main thread; options, surfaces and volume are accepted and ignored.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private String dataSource;
    private long position;
    private boolean released;

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void displayInterface(VideoToysCallBack callBack) {
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        dataSource = uri == null ? null : uri.toString();
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        });
    }

    /**
     * This body is empty, while ijkplayer pauses native playback; a completion that start has
     * already posted still arrives.
     */
    public void pause() {
    }

    public void stop() {
    }

    public void release() {
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Because getDuration is always 0 here, every seek clamps to 0 and getCurrentPosition stays 0,
     * unlike ijkplayer, which seeks in the native player and reports the playing position.
     */
    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, getDuration()));
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public void setVolume(float left, float right) {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }
}
