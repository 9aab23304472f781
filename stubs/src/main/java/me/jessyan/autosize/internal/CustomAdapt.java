// Stand-in for AndroidAutoSize (me.jessyan:autosize, JessYanCoding), written from this app's callers:
// an activity that names its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
