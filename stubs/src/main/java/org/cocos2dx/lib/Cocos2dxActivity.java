// Stand-in for the Cocos2d-x Java runtime (org.cocos2dx.lib), written from this app's callers and the two
// runtime files the first commit holds in this package (Cocos2dxVideoToysHelper/View). The engine (native
// GL renderer and JavaScript VM) is not rebuilt here.
// The activity the game screens extend: it gives them a content FrameLayout and the runtime's hooks;
// the resource path and render start are recorded, nothing is rendered. "GL thread" work runs on the
// UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

    /** Where the game's resources lie unless setResPath names another place. */
    protected String mDefaultResPath;
    protected FrameLayout mFrameLayout;
    private String resPath;
    private boolean renderStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
    }

    /** The running game activity, or null. */
    public static Context getContext() {
        return Cocos2dxHelper.getActivity();
    }

    public void setResPath(String path) {
        this.resPath = path;
    }

    public String getResPath() {
        return resPath != null ? resPath : mDefaultResPath;
    }

    /** Marks the game as started; there is no renderer to start. */
    public void startRenderGame() {
        renderStarted = true;
    }

    public boolean isRenderStarted() {
        return renderStarted;
    }

    /** Called by Cocos2dxVideoToysHelper after it adds a video view. */
    public void afterAddVideoView() {
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    @Override
    protected void onDestroy() {
        Cocos2dxHelper.clear(this);
        super.onDestroy();
    }
}
