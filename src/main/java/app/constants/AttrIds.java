/*
 * Holds one fixed integer attribute identifier as a compile-time constant.
 */
package app.constants;

public final class AttrIds {
    public static final int ATTR_ID = 2130772007;
}
