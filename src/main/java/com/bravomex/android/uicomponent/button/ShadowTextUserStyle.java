/*
 * Public style choices whose useType is the index ShadowLoadingTextView uses into its color
 * arrays.
 */
package com.bravomex.android.uicomponent.button;

public enum ShadowTextUserStyle {
    COMMON(0), SECONDARY(1),
    MARKETING(2), WARNING(3);

    public int useType;

    ShadowTextUserStyle(int useType){
        this.useType = useType;
    }
}
