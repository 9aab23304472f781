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
}
