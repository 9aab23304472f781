// Stand-in for AndroidAutoSize (me.jessyan:autosize, JessYanCoding), written from this app's callers:
// the strategy that adapts each activity as it is created.
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
