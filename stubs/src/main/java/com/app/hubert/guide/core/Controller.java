// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), written from this app's callers:
// shows the pages one at a time over the activity's content and takes the guide away.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The NewbieGuide preferences keep a count of showings for each label, and each show raises it by
 * one. Pages are added straight to android.R.id.content. A background tap moves to the next page,
 * or removes the guide after the last one.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences sp;
    private GuideLayout currentLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE);
    }

    public void show() {
        if (!builder.alwaysShow && sp.getInt(builder.label, 0) >= 1) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
    }

    public void showPage(int position) {
        if (position < 0 || position >= builder.guidePages.size()) {
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = new GuideLayout(builder.activity, builder.guidePages.get(position), new Runnable() {
            @Override
            public void run() {
                if (current < builder.guidePages.size() - 1) {
                    showPage(current + 1);
                } else {
                    remove();
                }
            }
        });
        content.addView(currentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = position;
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(position);
        }
    }

    public void remove() {
        if (currentLayout == null) {
            return;
        }
        if (currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
