/*
 * Holds two compile-time integer resource id constants that other code refers to by name.
 */
package app.res2;

public final class StyleIds {

    public static final int dimenStyle = 2130968576;

    public static final int dimenLayout = 2130969485;
}
