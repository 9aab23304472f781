/*
 * Loads subtitles for a path, splits them by layer, and runs a background loop that finds the
 * captions under the player's current position. setSubtitlePath resets state, starts a new handler
 * thread and loads captions from the cache or through SubtitleLoader; onCaptionsLoaded then sets
 * the caption style and tells the prepared listener. start() begins a 100 ms message loop on that
 * thread that hands matching captions to SubtitleNotifier. Calls are expected in the order
 * bindPlayer, setSubtitlePath, start.
 */
package subtitle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.subtitle.ParseResult;
import app.subtitle.Subtitle;

import com.bravomex.android.video.caption.CaptionStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import util.cache.ListCache;
import util.log.Logger;

/**
 * 字幕内部管理类
 */
public class SubtitleManager implements SubtitleProvider {
    private static final String TAG = "c";

    /**
     * Read on the find thread; the loop dispatches nothing while it is null or not playing.
     */
    private PlaybackControl player;
    private OnSubtitlePreparedListener preparedListener;

    /**
     * Whole last load; items whose layer matches neither the Eng nor the EngAndChinese style stay
     * only here.
     */
    private List<Subtitle> captions;
    private List<Subtitle> chineseCaptions;
    private List<Subtitle> englishCaptions;
    private SubtitleNotifier notifier;
    private OnSubtitleChangeListener changeListener;

    private HandlerThread findThread;
    private Handler findHandler;

    /**
     * errorCount and lineCount of the last successful remote parse; null until one succeeds, and
     * unchanged by a cache hit.
     */
    private int[] playRes;
    /**
     * Raised by every setSubtitlePath; a remote load whose number no longer matches is ignored.
     */
    private volatile int loadGeneration;
    private String defaultLayer = "";
    /**
     * Picks which lists the loop searches; it is set by classifyCaptions and applyDefaultLayer and
     * not reset between loads.
     */
    private CaptionStyle captionStyle = CaptionStyle.None;
    private ListCache cache = new ListCache();

    public SubtitleManager() {
    }

    public SubtitleManager(String defaultLayer) {
        this.defaultLayer = defaultLayer;
    }

    /**
     * start find thread
     */
    private void startFindThread() {
        //字幕位置查找线程
        findThread = new HandlerThread("SubtitleFindThread");
        findThread.start();
        // Each message does one lookup and posts the next, so one message from start() becomes a
        // loop repeating every 100 ms.
        findHandler = new Handler(findThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // When paused the loop skips the lookup but still reschedules, so captions
                    // resume with playback.
                    if (player != null && player.isPlaying()) {
                        long videoPosition = player.getVideoCurrentPosition();
                        List<Subtitle> displayCaptions = new ArrayList<>();
                        // English caption first, then Chinese; any style other than these two
                        // dispatches an empty list.
                        if (captionStyle == CaptionStyle.EngAndChinese) {
                            Subtitle caption = findCaptionAt(videoPosition, englishCaptions);
                            if (caption != null) {
                                displayCaptions.add(caption);
                            }

                            caption = findCaptionAt(videoPosition, chineseCaptions);
                            if (caption != null) {
                                displayCaptions.add(caption);
                            }

                        } else if (captionStyle == CaptionStyle.Eng) {
                            Subtitle caption = findCaptionAt(videoPosition, englishCaptions);
                            if (caption != null) {
                                displayCaptions.add(caption);
                            }

                        }
                        dispatchCaptions(displayCaptions);
                    }
                    if (findHandler != null) {
                        findHandler.sendEmptyMessageDelayed(2184, 100);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "fail to refresh caption", e);
                }
                return true;
            }
        });
    }

    /**
     * reset status
     */
    private void restart() {
        // Stopping first discards the old thread and its queued messages before a new one starts.
        clearCaptions();
        startFindThread();
    }


    private Subtitle findCaptionAt(long time, List<Subtitle> captions) {
        Subtitle caption = SubtitleSearch.findCaptionAt(time, captions);
        // Also stores the matching highlight font, or null, on the shared Subtitle object.
        Subtitle.Font highlightFont = SubtitleSearch.findHighlightFont(time, caption);

        if (highlightFont != null) {
            Log.i(TAG, "highlightFont:" + highlightFont.fontContent + ",highlightFont range" + highlightFont.range);
        }

        return caption;
    }

    /**
     * classify captions
     */
    private void classifyCaptions(List<Subtitle> captions) {
        this.captions = captions;
        this.chineseCaptions = new ArrayList<>();
        this.englishCaptions = new ArrayList<>();
        String chineseType = CaptionStyle.EngAndChinese.getLayer();
        String engType = CaptionStyle.Eng.getLayer();
        if (captions != null && captions.size() > 0) {
            for (Subtitle item : captions) {
                if (chineseType.equals(item.layer)) {
                    captionStyle = CaptionStyle.EngAndChinese;
                    chineseCaptions.add(item);
                } else if (engType.equals(item.layer)) {
                    // Eng applies only when the current getStyle() value is below Eng's, while an
                    // EngAndChinese item always sets its style.
                    if (captionStyle.getStyle() < CaptionStyle.Eng.getStyle()) {
                        captionStyle = CaptionStyle.Eng;
                    }
                    englishCaptions.add(item);
                }
            }
        }
    }

    /**
     * refresh default style
     */
    private void onCaptionsLoaded(List<Subtitle> captions) {
        classifyCaptions(captions);
        // A matching defaultLayer overrides the classified style even if no item has that layer.
        if (!TextUtils.isEmpty(defaultLayer)) {
            applyDefaultLayer();
        }
        // Null or empty results notify no listener; otherwise onRefreshType precedes
        // onCaptionsReady.
        if (captions != null && captions.size() > 0) {
            if (preparedListener != null) {
                Log.d(TAG, "begin refreshType  " + captionStyle);
                this.preparedListener.onRefreshType(captionStyle);
            }
            notifyPrepared();
        }
    }

    private void notifyPrepared() {
        if (preparedListener != null) {
            preparedListener.onCaptionsReady(captions);
        }
    }

    /**
     * notify callback thread
     */
    private void dispatchCaptions(List<Subtitle> captions) {
        // The notifier keeps the listener it was built with, so a later
        // setOnSubtitleChangeListener applies only after the notifier is cleared.
        if (notifier == null) {
            notifier = new SubtitleNotifier(changeListener);
        }

        notifier.setCaptionsAndNotify(captions);
    }

    /**
     * stop find thread
     */
    private void stopFindThread() {
        if (findThread != null) {
            findThread.quit();
            findThread = null;
        }

        if (findHandler != null) {
            findHandler.removeCallbacksAndMessages(null);
            findHandler = null;
        }
    }


    private void applyDefaultLayer() {
        if (defaultLayer.equals(CaptionStyle.EngAndChinese.getLayer())) {
            captionStyle = CaptionStyle.EngAndChinese;
        } else if (defaultLayer.equals(CaptionStyle.Eng.getLayer())) {
            captionStyle = CaptionStyle.Eng;
        }
    }

    public void bindPlayer(PlaybackControl player) {
        this.player = player;
    }

    /**
     * Keeps player, listeners, cache and style, so the manager can be reused through
     * setSubtitlePath.
     */
    public void destroy() {
        Log.d(TAG, "destroy: ");
        stopFindThread();
        captions = null;
        englishCaptions = null;
        chineseCaptions = null;
        notifier = null;
    }

    public int[] getPlayRes() {
        return this.playRes;
    }


    public void setOnSubtitleChangeListener(OnSubtitleChangeListener subtitleChangeListener) {
        this.changeListener = subtitleChangeListener;
    }


    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setSubtitlePath(String path) {
        // Runs even for an empty path, leaving a fresh thread with no captions.
        restart();
        // Example: paths A then B get generations 1 and 2; if A's load finishes later, 1 != 2 and
        // it is dropped.
        final int generation = ++loadGeneration;
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "loadSubtitleFromRemote: path is null.");
            return;
        }

        List<Subtitle> subtitles = cache.get(path);
        // An empty cached list counts as a miss; a hit is handled synchronously on the calling
        // thread.
        if (subtitles != null && subtitles.size() > 0) {
            Log.d(TAG, "from cache.");
            onCaptionsLoaded(subtitles);
        } else {
            SubtitleLoader.load(path, new SubtitleLoader.OnSubtitleLoadListener() {

                @Override
                public void onSuccess(ParseResult timedTextObject) {
                    Log.d(TAG, "onSuccess");
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (timedTextObject == null) {
                        Logger.logWarning(TAG, "onSuccess: timedTextObject is null.", 1);
                        return;
                    }
                    // Set before the null-captions check, so a result without a subtitle map still
                    // updates playRes.
                    playRes = new int[]{timedTextObject.errorCount, timedTextObject.lineCount};

                    TreeMap<Integer, Subtitle> captions = timedTextObject.subtitles;
                    if (captions == null) {
                        Logger.logWarning(TAG, "onSuccess: captions is null.", 1);
                        return;
                    }

                    // TreeMap values come in ascending key order; the loaded list and the cached
                    // list are separate copies.
                    onCaptionsLoaded(new ArrayList<>(captions.values()));

                    //cache captions
                    cache.put(path, new ArrayList<>(captions.values()));

                }

                @Override
                public void onError(Exception ex) {
                    // Only logs: the manager stays as restart left it, with no captions.
                    Logger.logError(TAG, "onError when load caption", ex, 1);
                }
            });
        }
    }

    /**
     * Leaves captionStyle, playRes and the cache untouched.
     */
    public void clearCaptions() {
        stopFindThread();
        this.captions = null;
        this.englishCaptions = null;
        this.chineseCaptions = null;
        this.notifier = null;
    }


    @Override
    public void start() {
        Log.d(TAG, "start: ");
        if (player == null) {
            Log.w(TAG, "MediaPlayer is not bind, You must bind MediaPlayer to " + SubtitleProvider.class.getSimpleName() + " before start() method be called, you can do this by call bindToMediaPlayer(MediaPlayer mediaPlayer) method.");
            return;
        }

        // findHandler exists only after setSubtitlePath, so start before a path does nothing;
        // removing the pending message first stops repeated calls from starting parallel chains.
        if (findHandler != null) {
            findHandler.removeMessages(2184);
            findHandler.sendEmptyMessageDelayed(2184, 100);
        }
    }
}
