/*
 * Holds three integer constants with consecutive values.
 */
package res.ids;

public final class ResourceIds {
    public static final int firstId = 2131230830;
    public static final int secondId = 2131230831;
    public static final int thirdId = 2131230832;
}
