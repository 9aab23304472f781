/*
 * Finds the caption covering a playback time by binary search and, within it, the highlight font
 * active at that time.
 */
package subtitle;

import android.util.Log;

import app.subtitle.Subtitle;

import java.util.List;

/**
 * 匹配最合适的字幕和中\英文文本
 */
public class SubtitleSearch {
    public static final String TAG = "k";

    /**
     * 根据字幕数组匹配一个最合适的字幕
     *
     * @param captions 字幕列表
     */
    public static Subtitle findCaptionAt(long time, List<Subtitle> captions) {
        // Binary search assumes the list is sorted by time with non-overlapping ranges; start and
        // end are inclusive.
        if (captions == null || captions.isEmpty()) {
            return null;
        }
        int lower = 0;
        int upper = captions.size() - 1;
        int mid;
        // Example: ranges 0-1000, 1500-2000, 2500-3000 and time 1200: mid 1 gives 1200 < 1500 so
        // upper 0; mid 0 gives 1200 > 1000 so lower 1; the loop ends and null means a gap.
        while (lower <= upper) {
            mid = (lower + upper) / 2;
            Subtitle caption = captions.get(mid);
            if (time < caption.start.millis) {
                if (time > caption.end.millis) {
                    return caption;
                }
                upper = mid - 1;
            } else if (time > caption.end.millis) {
                if (time < caption.start.millis) {
                    return caption;
                }
                lower = mid + 1;
            } else if (time >= caption.start.millis && time <= caption.end.millis) {

                return caption;
            }
        }
        return null;
    }

    /**
     * 字体处理->找到需要渲染的文本
     */
    public static Subtitle.Font findHighlightFont(long time, Subtitle caption) {
        if (caption == null) {
            return null;
        }
        List<Subtitle.Font> highlights = caption.highlights;
        // The font range is half-open, start inclusive and end exclusive; highlights must not be
        // null.
        for (Subtitle.Font font : highlights) {
            Log.i(TAG, "[findHighlightFont] position:" + time + ",start:" + font.start + ",end:" + font.end);
            if (time >= font.start && time < font.end) {
                caption.highlightFont = font;
                Log.i(TAG, "[findHighlightFont] find font:" + caption.highlightFont.fontContent);
                return caption.highlightFont;
            }
        }
        // Clears any font left from an earlier lookup.
        caption.highlightFont = null;
        return null;
    }
}
