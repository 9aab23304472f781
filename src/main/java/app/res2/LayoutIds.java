/*
 * Holds a compile-time integer resource id constant so other code can refer to it by name.
 */
package app.res2;

public final class LayoutIds {

    public static final int loadingColor = 2131100314;
}
