// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// the picker panel: the app's custom layout over a row of wheels, shown inside a decor view.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public abstract class BasePickerView {

    /** Settings shared by both builders. */
    public static class Config {
        public Context context;
        public ViewGroup decorView;
        public int layoutRes;
        public CustomListener customListener;
        public int textSizeContent = 18;
        public int dividerColor = 0xFFd5d5d5;
        public int textColorCenter = 0xFF2a2a2a;
        public int textColorOut = 0xFFa8a8a8;
        public int bgColor = 0xFFFFFFFF;
        public int outSideColor = -1;
        public int itemsVisibleCount = 9;
        public float lineSpacingMultiplier = 1.6f;
        public boolean cancelable = true;
    }

    protected final Config config;
    protected final ViewGroup rootView;
    protected final LinearLayout wheelsRow;
    private boolean keyBackCancelable = true;
    private boolean showing;

    protected BasePickerView(Config config) {
        this.config = config;
        Context context = config.context;
        FrameLayout outside = new FrameLayout(context);
        outside.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.outSideColor != -1) {
            outside.setBackgroundColor(config.outSideColor);
        }
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.config.cancelable) {
                    dismiss();
                }
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.bgColor);
        content.setClickable(true);
        if (config.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(config.layoutRes, content, false);
            content.addView(custom);
            if (config.customListener != null) {
                config.customListener.customLayout(custom);
            }
        }
        wheelsRow = new LinearLayout(context);
        wheelsRow.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheelsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        outside.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = outside;
    }

    protected WheelView addWheel(List<?> items, String label) {
        WheelView wheel = new WheelView(config.context);
        wheel.setTextSize(config.textSizeContent * config.context.getResources().getDisplayMetrics().scaledDensity);
        wheel.setDividerColor(config.dividerColor);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setTextColorOut(config.textColorOut);
        wheel.setItemsVisibleCount(config.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);
        wheel.setLabel(label);
        wheel.setItems(items);
        wheelsRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup decor = config.decorView;
        if (decor == null && config.context instanceof android.app.Activity) {
            decor = (ViewGroup) ((android.app.Activity) config.context).getWindow().getDecorView();
            config.decorView = decor;
        }
        if (decor != null) {
            // Adds the panel at once with no slide-in animation, unlike the library, which by
            // default animates the content in from the bottom when it attaches.
            decor.addView(rootView);
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Detaches the panel at once, unlike the library, which by default first plays a slide-out
        // animation and removes the view only when that animation ends.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_DOWN && showing) {
                    if (keyBackCancelable) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /** Hands the current selection to the select listener (the confirm button's work). */
    public abstract void returnData();
}
