/*
 * Holds two compile-time integer resource id constants so other code can refer to them by name.
 */
package app.res2;

public final class StringIds {

    public static final int upgradeDialogStyle = 2131886894;

    public static final int loadingDialogStyle = 2131886909;
}
