/*
 * Contract for a subtitle source tied to a player: bind a PlaybackControl, set a subtitle path,
 * then start the position lookup; results arrive through the two listener interfaces below.
 */
package subtitle;

import app.subtitle.Subtitle;

import com.bravomex.android.video.caption.CaptionStyle;

import java.util.List;

public interface SubtitleProvider {

    /**
     * bind player
     */
    void bindPlayer(PlaybackControl player);

    /**
     * destroy
     */
    void destroy();

    /**
     * get play res
     */
    int[] getPlayRes();

    /**
     * start find thread
     */
    void start();

    /**
     * setSubtitlePath
     */
    void setSubtitlePath(String subtitlePath);

    /**
     * notify subtitle change
     */
    void setOnSubtitleChangeListener(OnSubtitleChangeListener changeListener);

    /**
     * prepared
     */
    void setOnSubtitlePreparedListener(OnSubtitlePreparedListener preparedListener);


    interface OnSubtitleChangeListener {

        void onSubtitleChanged(List<Subtitle> captions);
    }

    /**
     * In SubtitleManager, onRefreshType is called before onCaptionsReady for each non-empty load.
     */
    interface OnSubtitlePreparedListener {

        void onCaptionsReady(List<Subtitle> captions);

        void onRefreshType(CaptionStyle type);
    }
}
