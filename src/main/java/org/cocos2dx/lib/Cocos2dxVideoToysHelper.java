/*
 * Bridges native video calls to Android video views. Static entry points such as
 * createVideoWidget, setVideoUrl and startVideo pack their arguments into Messages for a handler
 * bound to the thread that built the helper. That handler creates, configures and removes
 * Cocos2dxVideoToysView instances kept in a SparseArray keyed by an integer index. Queries go the
 * other way through callInMainThread, which runs a Callable on that same thread and blocks until
 * it returns. Events and display buffers reported by a view are re-posted to the GL thread and
 * passed to native methods, and the constructor must run before any static method because it sets
 * the shared handler, map and Handler.
 */
package org.cocos2dx.lib;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class Cocos2dxVideoToysHelper {
    /**
     * Message what codes dispatched in VideoMessageHandler.handleMessage; each must differ from
     * the others and from KeyEventBack (1000), which is handled in the same switch.
     */
    private static final int VideoTaskCreate = 0;
    private static final int VideoTaskRemove = 1;
    private static final int VideoTaskSetSource = 2;
    private static final int VideoTaskSetRect = 3;
    private static final int VideoTaskStart = 4;
    private static final int VideoTaskPause = 5;
    private static final int VideoTaskStop = 7;
    private static final int VideoTaskSeek = 8;
    private static final int VideoTaskSetVolume = 12;
    private static final int VideoTaskSetVideoPlayerRound = 13;
    private static final int VideoTaskRecoverVideoPlayerRound = 14;
    public static final String TAG = "Cocos2dxVideoToysHelper";
    /**
     * Static so the static entry points can reach it; each new helper replaces it, and also
     * replaces sVideoViews and sHandler.
     */
    static VideoMessageHandler mVideoHandler = null;
    /**
     * Views keyed by the index returned from createVideoWidget or createVideoWidget_1; an index
     * not in the map makes per-view operations do nothing, and makes queries return -1.
     */
    private static SparseArray<Cocos2dxVideoToysView> sVideoViews = null;
    /**
     * Next index to hand out; it is only ever incremented, so removing a view never makes its
     * index available again.
     */
    private static int videoTag = 0;

    private FrameLayout mLayout = null;
    private Cocos2dxActivity mActivity = null;

    /**
     * Bound to the constructing thread's looper, the same one mVideoHandler uses, so
     * callInMainThread runs queries on the thread that owns the views.
     */
    private static Handler sHandler = null;

    /**
     * Clips a video view to a circle centred in the view, sized from the video dimensions captured
     * when _setVideoPlayerRound builds the provider.
     */
    public static class RoundVideoViewOutlineProvider extends ViewOutlineProvider {
        private int mVideoWidth;
        private int mVideoHeight;

        public RoundVideoViewOutlineProvider(int videoWidth, int videoHeight){
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
        }

        /**
         * 在该方法中使用outline.setXXX()设置轮廓，以范围裁剪视图。
         */
        @Override
        public void getOutline(View view, Outline outline) {
            // 创建园型裁剪区域
            float widthScale = (float) view.getWidth() / mVideoWidth;
            float heightScale = (float) view.getHeight() / mVideoHeight;
            int viewSize;

            // The smaller scale fits the whole video inside the view, and the circle's diameter is
            // the fitted video's shorter side. For a 1920x1080 video in a 1000x1000 view, widthScale
            // is about 0.52, so viewSize = min(562, 1000) = 562 and the oval is 219,219 to
            // 781,781.
            if (widthScale < heightScale) {
                viewSize = Math.min(Float.valueOf(mVideoHeight * widthScale).intValue(), view.getWidth());
            } else {
                // Tall video case: for 1080x1920 in a 1000x1000 view, widthScale is about 0.93 and
                // heightScale about 0.52, so this branch runs and viewSize = min(1000, 562) = 562,
                // the same circle as in the wide case.
                viewSize = Math.min(view.getHeight(), Float.valueOf(mVideoWidth * heightScale).intValue());
            }

            int leftOffset = (view.getWidth() - viewSize) / 2;
            int topOffset = (view.getHeight() - viewSize) / 2;
            outline.setOval(leftOffset, topOffset, viewSize + leftOffset, viewSize + topOffset);
        }
    }

    /**
     * Called from the view's side and re-posted with runOnGLThread, so
     * nativeExecuteVideoToysCallback runs on the GL thread rather than on the caller's thread.
     */
    Cocos2dxVideoToysView.OnVideoToysEventListener videoEventListener = new Cocos2dxVideoToysView.OnVideoToysEventListener() {
        @Override
        public void onVideoEvent(int key, int event) {
            mActivity.runOnGLThread(new VideoEventTask(key, event));
        }
    };

    /**
     * Same hand-off for each display-buffer report: index, timestamp, size and buffer type are
     * copied into a VideoDisplayBuffTask and passed to native code on the GL thread.
     */
    Cocos2dxVideoToysView.OnVideoToysDisplayBuffEventListener videoToysDisplayBuffEventListener = new Cocos2dxVideoToysView.OnVideoToysDisplayBuffEventListener() {
        @Override
        public void onDisplayBuff(int index, long timestamp, int w, int h, int bufferType) {
            mActivity.runOnGLThread(new VideoDisplayBuffTask(index, timestamp, w, h, bufferType));
        }
    };

    /**
     * Both Handlers take the calling thread's looper, so this must be constructed on a thread that
     * has a Looper, and every queued view operation then runs on that thread.
     */
    Cocos2dxVideoToysHelper(Cocos2dxActivity activity, FrameLayout layout) {
        mActivity = activity;
        mLayout = layout;
        mVideoHandler = new VideoMessageHandler(this);
        sVideoViews = new SparseArray<Cocos2dxVideoToysView>();
        sHandler = new Handler(Looper.myLooper());
    }

    private void _pauseVideo(int index) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stores the view under the caller's index, attaches it to mLayout and hooks up both
     * listeners; messages sent after the create message are handled later on the same handler and
     * find the view.
     */
    private void _createVideoView(int index, int rendertype) {
        Cocos2dxVideoToysView videoView = new Cocos2dxVideoToysView(mActivity, index, rendertype);

        sVideoViews.put(index, videoView);
        Log.i(TAG, "[_createVideoView] index:"+index+"|renderType:"+rendertype);

        FrameLayout.LayoutParams lParams;
        // Render type 0, which createVideoWidget sends, gets a 1x1 pixel layout; any other value
        // fills the parent, and createVideoWidget_1 sends 1.
        if (0 == rendertype) {
            lParams = new FrameLayout.LayoutParams(1, 1);
        } else {
            lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }

        mLayout.addView(videoView, lParams);
        videoView.setVideoViewEventListener(videoEventListener);
        videoView.setVideoToysDisplayBuffEventListener(videoToysDisplayBuffEventListener);

        mActivity.afterAddVideoView();
    }

    /**
     * Undoes _setVideoPlayerRound by clearing the outline provider and turning clipping off. An
     * empty map or unknown index changes nothing, and any exception is only logged.
     */
    private void _recoverVideoPlayerRound(int index)
    {
        try {
            if(null != sVideoViews && sVideoViews.size() > 0)
            {
                Cocos2dxVideoToysView videoView = sVideoViews.get(index);
                Log.i(TAG,"[recoverVideoPlayerRound] sVideoViews:%s"+sVideoViews.toString());
                if (videoView != null) {
                    videoView.setOutlineProvider(null);
                    videoView.setClipToOutline(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"error"+e);
        }
    }

    /**
     * Playback is stopped before the view leaves the map and the layout; after this, messages for
     * the same index find no view and do nothing.
     */
    private void _removeVideoView(int index) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.stopPlayback();
            sVideoViews.remove(index);
            mLayout.removeView(videoView);
        }
    }

    private void _seekVideoTo(int index, int msec) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.seekTo(msec);
        }
    }

    /**
     * Installs a RoundVideoViewOutlineProvider built from the video size the view reports at this
     * moment, then enables clipping so the view draws only inside that circle. An empty map or
     * unknown index changes nothing, and exceptions are only logged.
     */
    private void _setVideoPlayerRound(int index)
    {
        try {
            if(null != sVideoViews && sVideoViews.size() > 0)
            {
                Cocos2dxVideoToysView videoView = sVideoViews.get(index);
                Log.i(TAG,"[setVideoPlayerRound] sVideoViews:%s"+sVideoViews.toString());
                if (videoView != null) {
                    videoView.setOutlineProvider(new RoundVideoViewOutlineProvider(videoView.getVideoWidth(), videoView.getVideoHeight()));
                    videoView.setClipToOutline(true);
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"error"+e);
        }
    }

    private void _setVideoRect(int index, final int left, final int top, final int right, final int bottom) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.setVideoRect(left, top, right, bottom);
        }
    }

    /**
     * Source 0 treats url as a file name and source 1 as a URL; any other source value is ignored
     * without error.
     */
    private void _setVideoURL(int index, int source, String url) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            switch (source) {
                case 0:
                    videoView.setVideoFileName(url);
                    break;
                case 1:
                    videoView.setVideoURL(url);
                    break;
                default:
                    break;
            }
        }
    }

    private void _setVolume(int index, float volume) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.setVolume(volume);
        }
    }

    private void _startVideo(int index) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.start();
        }
    }

    private void _stopVideo(int index) {
        Cocos2dxVideoToysView videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.stop();
        }
    }

    /**
     * Wraps the callable in a FutureTask, posts it to sHandler and blocks in get() until the
     * looper has run it; an exception thrown by the callable comes back as ExecutionException. The
     * caller must be on a thread other than sHandler's looper, because get() waits for that looper
     * to reach the task.
     */
    public static <T> T callInMainThread(Callable<T> callable) throws ExecutionException, InterruptedException {
        FutureTask<T> task = new FutureTask<T>(callable);
        sHandler.post(task);
        return task.get();
    }

    public static native void nativeExecuteVideoToysCallback(int index, int event);
    public static native void nativeVideoToysDisplayBuff(int index, long timestamp, int w, int h, int bufferType);

    /**
     * Returns the index at once, while the view itself is created later on the handler thread. The
     * value returned is taken before the increment, so the first call to either create method
     * returns 0 and the next returns 1.
     */
    public static int createVideoWidget() {
        Message msg = new Message();
        msg.what = VideoTaskCreate;
        msg.arg1 = videoTag;
        msg.arg2 = 0;
        mVideoHandler.sendMessage(msg);
        return videoTag++;
    }

    /**
     * Same as createVideoWidget but sends render type 1, which creates a view that fills the
     * layout.
     */
    public static int createVideoWidget_1() {
        Message msg = new Message();
        msg.what = VideoTaskCreate;
        msg.arg1 = videoTag;
        msg.arg2 = 1;
        mVideoHandler.sendMessage(msg);
        return videoTag++;
    }

    public static void pauseVideo(int index) {
        Message msg = new Message();
        msg.what = VideoTaskPause;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void recoverVideoPlayerRound(int index) {
        Message msg = new Message();
        msg.what = VideoTaskRecoverVideoPlayerRound;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void removeVideoWidget(int index) {
        Message msg = new Message();
        msg.what = VideoTaskRemove;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void seekVideoTo(int index, int msec) {
        Message msg = new Message();
        msg.what = VideoTaskSeek;
        msg.arg1 = index;
        msg.arg2 = msec;
        mVideoHandler.sendMessage(msg);
    }

    public static void setVideoPlayerRound(int index) {
        Message msg = new Message();
        msg.what = VideoTaskSetVideoPlayerRound;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void setVideoRect(int index, int left, int top, int right, int bottom) {
        Message msg = new Message();
        msg.what = VideoTaskSetRect;
        msg.arg1 = index;
        // A Message carries only two int arguments, so the four edges travel in a Rect in obj and
        // handleMessage unpacks them.
        msg.obj = new Rect(left, top, right, bottom);
        mVideoHandler.sendMessage(msg);
    }

    public static void setVideoUrl(int index, int source, String url) {
        Message msg = new Message();
        msg.what = VideoTaskSetSource;
        msg.arg1 = index;
        msg.arg2 = source;
        msg.obj = url;
        mVideoHandler.sendMessage(msg);
    }

    public static void setVolume(int index, float volume) {
        Message msg = new Message();
        msg.what = VideoTaskSetVolume;
        msg.arg1 = index;
        // The volume travels as an int in tenths and is truncated: 0.75 becomes 7 and is applied
        // as 0.7, so steps finer than 0.1 are lost.
        msg.arg2 = (int) (volume * 10);
        mVideoHandler.sendMessage(msg);
    }

    public static void startVideo(int index) {
        Message msg = new Message();
        msg.what = VideoTaskStart;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void stopVideo(int index) {
        Message msg = new Message();
        msg.what = VideoTaskStop;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    /**
     * Reads the position on the handler thread through callInMainThread and converts milliseconds
     * to seconds, so 2500 becomes 2.5. Returns -1 when the index has no view or when the call
     * fails or is interrupted.
     */
    public static float getCurrentTime(final int index) {
        Callable<Float> callable = new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                float ret = -1.0f;
                Cocos2dxVideoToysView videoView = sVideoViews.get(index);
                if (videoView != null) {
                    ret = videoView.getCurrentPosition() / 1000.0f;
                }
                return new Float(ret);
            }
        };

        float ret = -1.0f;

        try {
            ret = callInMainThread(callable).floatValue();
        } catch (ExecutionException | InterruptedException e) {
        }

        return ret;
    }

    /**
     * Works like getCurrentTime but reads the duration; any result of zero or less, including the
     * -1 for a missing view, logs a warning that the duration is not ready yet.
     */
    public static float getDuration(final int index) {
        Callable<Float> callable = new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                float ret = -1.0f;
                Cocos2dxVideoToysView videoView = sVideoViews.get(index);
                if (videoView != null) {
                    ret = videoView.getDuration() / 1000.0f;
                }

                if (ret <= 0) {
                    Log.w(TAG, "Video player's duration is not ready to get now!");
                }
                return new Float(ret);
            }
        };

        float ret = -1.0f;

        try {
            ret = callInMainThread(callable).floatValue();
        } catch (ExecutionException | InterruptedException e) {
        }

        return ret;
    }

    /**
     * Carries one view event to the GL thread; onBackKeyEvent also uses it, with KeyEventBack as
     * the event code.
     */
    private class VideoEventTask implements Runnable {
        private int eventCode;
        private int videoIndex;

        public VideoEventTask(final int key, final int code) {
            videoIndex = key;
            eventCode = code;
        }

        @Override
        public void run() {
            Cocos2dxVideoToysHelper.nativeExecuteVideoToysCallback(videoIndex, eventCode);
        }
    }

    private class VideoDisplayBuffTask implements Runnable {
        private int videoIndex;
        private long timestamp;
        private int w;
        private int h;
        private int bufferType;

        public VideoDisplayBuffTask(final int idx, final long ts, final int width, final int height, final int type) {
            videoIndex = idx;
            timestamp = ts;
            w = width;
            h = height;
            bufferType = type;
        }

        @Override
        public void run() {
            Cocos2dxVideoToysHelper.nativeVideoToysDisplayBuff(videoIndex, timestamp, w, h, bufferType);
        }
    }

    /**
     * Dispatches each task code to the matching private method of the helper. It holds the helper
     * through a WeakReference, so this static handler does not by itself keep the helper
     * reachable.
     */
    static class VideoMessageHandler extends Handler {
        WeakReference<Cocos2dxVideoToysHelper> helperRef;

        VideoMessageHandler(Cocos2dxVideoToysHelper cocos2dxVideoHelper) {
            this.helperRef = new WeakReference<Cocos2dxVideoToysHelper>(cocos2dxVideoHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            Cocos2dxVideoToysHelper cocos2dxVideoHelper = this.helperRef.get();
            switch (msg.what) {
                case VideoTaskCreate:
                    cocos2dxVideoHelper._createVideoView(msg.arg1, msg.arg2);
                    break;
                case VideoTaskRemove:
                    cocos2dxVideoHelper._removeVideoView(msg.arg1);
                    break;
                case VideoTaskSetSource:
                    cocos2dxVideoHelper._setVideoURL(msg.arg1, msg.arg2, (String) msg.obj);
                    break;
                case VideoTaskSetRect:
                    Rect rect = (Rect) msg.obj;
                    cocos2dxVideoHelper._setVideoRect(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
                    break;
                case VideoTaskStart:
                    cocos2dxVideoHelper._startVideo(msg.arg1);
                    break;
                case VideoTaskPause:
                    cocos2dxVideoHelper._pauseVideo(msg.arg1);
                    break;
                case VideoTaskRecoverVideoPlayerRound:
                    cocos2dxVideoHelper._recoverVideoPlayerRound(msg.arg1);
                    break;
                case VideoTaskStop:
                    cocos2dxVideoHelper._stopVideo(msg.arg1);
                    break;
                case VideoTaskSeek:
                    cocos2dxVideoHelper._seekVideoTo(msg.arg1, msg.arg2);
                    break;
                case VideoTaskSetVolume:
                    // Reverses the tenths encoding used by setVolume, so arg2 of 7 gives 0.7.
                    float vol = msg.arg2 / 10.0f;
                    cocos2dxVideoHelper._setVolume(msg.arg1, vol);
                    break;
                case VideoTaskSetVideoPlayerRound:
                    cocos2dxVideoHelper._setVideoPlayerRound(msg.arg1);
                    break;
                // KeyEventBack is 1000, outside the task codes 0 to 14, so the back-key message
                // can share this switch without a clash.
                case KeyEventBack:
                    cocos2dxVideoHelper.onBackKeyEvent();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    static final int KeyEventBack = 1000;

    // 按返回键
    private void onBackKeyEvent() {
        // Walks the map by position, with keyAt giving each view's index; each registered view
        // then gets a KeyEventBack event delivered to native code on the GL thread.
        int nValues = sVideoViews.size();

        for (int i = 0 ; i < nValues; i++) {
            int keyIndex = sVideoViews.keyAt(i);
            Cocos2dxVideoToysView videoView = sVideoViews.get(keyIndex);

            if (videoView != null) {
                mActivity.runOnGLThread(new VideoEventTask(keyIndex, Cocos2dxVideoToysHelper.KeyEventBack));
            }
        }
    }

    // 自定义 暂停视频
    public void customPauseVideo() {
        try {
            if (this.sVideoViews != null && this.sVideoViews.size() > 0) {
                // SparseArray keeps its keys in ascending order, so valueAt(size-1) is the view
                // with the highest index. Because indices only grow, that is the most recently
                // created view still present.
                Cocos2dxVideoToysView mVideoView = this.sVideoViews.valueAt(this.sVideoViews.size()-1);
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    public void customResumeVideo() {
        try {
            if (this.sVideoViews != null && this.sVideoViews.size() > 0) {
                Cocos2dxVideoToysView mVideoView = this.sVideoViews.get(this.sVideoViews.size()-1);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }
}
