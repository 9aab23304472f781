/*
 * Exposes one layout resource ID as a constant for subtitle items.
 */
package subtitle;

/**
 * 字幕列表项布局ID。
 */
public final class SubtitleItemIds {
    public static final int subtitleItemId = R.layout.subtitle_item_already_view_online;
}
