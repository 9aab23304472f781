// Stand-in for the Cocos2d-x Java runtime (org.cocos2dx.lib), written from this app's callers and the two
// runtime files the first commit holds in this package (Cocos2dxVideoToysHelper/View). The engine (native
// GL renderer and JavaScript VM) is not rebuilt here.
// The Java-to-script call. There is no script VM, so evalString records the script (tests can read
// the record) and evaluates nothing.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {

    private static final int MAX_RECORDED = 1000;
    private static final List<String> sEvaluated = new ArrayList<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static int evalString(String value) {
        synchronized (sEvaluated) {
            if (sEvaluated.size() >= MAX_RECORDED) {
                sEvaluated.remove(0);
            }
            sEvaluated.add(value);
        }
        return 0;
    }

    /** The scripts handed to evalString, oldest first. */
    public static List<String> getEvaluatedScripts() {
        synchronized (sEvaluated) {
            return Collections.unmodifiableList(new ArrayList<>(sEvaluated));
        }
    }

    public static void clearEvaluatedScripts() {
        synchronized (sEvaluated) {
            sEvaluated.clear();
        }
    }
}
