/*
 * Holds the view IDs for a subtitle text view and its list.
 */
package subtitle;

/**
 * 字幕列表内部的ID。
 */
public final class SubtitleResIds {
    public static final int subtitleTextId = R.id.selectedScrollTextView;
    public static final int subtitleListId = R.id.alreadyViewFrameList;
}
