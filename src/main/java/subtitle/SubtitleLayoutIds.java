/*
 * Exposes a subtitle layout resource ID as a fixed integer constant.
 */
package subtitle;

/**
 * 字幕资源ID。
 */
public final class SubtitleLayoutIds {
    public static final int subtitleLayoutId = 2131100583;
}
