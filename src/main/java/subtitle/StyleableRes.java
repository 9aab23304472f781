package subtitle;

/**
 * SimpleSubtitleView's attributes: the caption layer it shows.
 */
public final class StyleableRes {
    public static final int[] subtitleView = R.styleable.SimpleSubtitleView;
    public static final int subtitleViewPath = R.styleable.SimpleSubtitleView_subtitlePath;
}
