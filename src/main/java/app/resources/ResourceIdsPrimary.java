package app.resources;

/**
 * Holds compile-time int constants, which Java inlines into callers at compile time.
 */
public final class ResourceIdsPrimary {
    /** Primary first resource identifier */
    public static final int firstId = 2131099997;
    /** Primary second resource identifier */
    public static final int secondId = 2131099998;
    /** Primary third resource identifier */
    public static final int thirdId = 2131099999;
}
