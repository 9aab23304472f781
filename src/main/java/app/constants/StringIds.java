/*
 * Collects string resource identifiers: two fixed integers plus two aliases read from a reading
 * library's generated resource class.
 */
package app.constants;

public final class StringIds {
    public static final int STRING_ID_FIRST = 2131821062;
    public static final int STRING_ID_SECOND = 2131821093;
    public static final int shareCoinHint = com.alvetro.library.reading.R.string.ggr_reading_share_coin_hint;
    public static final int shareHint = com.alvetro.library.reading.R.string.ggr_reading_share_hint;
}
