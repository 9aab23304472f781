package app.resources;

/**
 * Holds compile-time int constants, which Java inlines into callers at compile time.
 */
public final class ResourceIdsSecondary {
    /** Secondary first resource identifier */
    public static final int firstId = 2131165295;
    /** Secondary second resource identifier */
    public static final int secondId = 2131165297;
    /** Secondary third resource identifier */
    public static final int thirdId = 2131165298;

    /** MagicProgressBar: the label size, the bar height with a label, the label padding */
    public static final int defaultTextSize = com.alvetro.library.coremodel.R.dimen.magicProgressTextSize;
    public static final int defaultBarHeight = com.alvetro.library.coremodel.R.dimen.magicProgressBarHeight;
    public static final int defaultTextPadding = com.alvetro.library.coremodel.R.dimen.magicProgressTextPadding;
}
