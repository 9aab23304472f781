// Stand-in for the DialogPlus library (com.orhanobut.dialogplus), written from this app's callers.
// A plain Dialog holding the content over the overlay colour; clicks on the content's clickable
// views go to the builder's listener.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class DialogPlus {
    private final Dialog dialog;
    private final View content;

    DialogPlus(DialogPlusBuilder builder) {
        // This stub shows the content in a plain Dialog window, unlike DialogPlus, which adds its
        // own view over the activity's content view and animates it in and out.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout overlay = new FrameLayout(builder.context);
        if (builder.overlayBackgroundResource != 0) {
            overlay.setBackgroundResource(builder.overlayBackgroundResource);
        }
        content = builder.holder.getView(LayoutInflater.from(builder.context), overlay);
        if (builder.contentBackgroundResource != 0) {
            content.setBackgroundResource(builder.contentBackgroundResource);
        }
        overlay.addView(content, new FrameLayout.LayoutParams(builder.contentWidth, builder.contentHeight, builder.gravity));
        if (builder.onClickListener != null) {
            listenForClicks(content, builder.onClickListener);
        }
        dialog.setContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(builder.cancelable);
    }

    public static DialogPlusBuilder newDialog(android.content.Context context) {
        return new DialogPlusBuilder(context);
    }

    private void listenForClicks(View view, final OnClickListener listener) {
        if (view.isClickable() && view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> listener.onClick(DialogPlus.this, v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenForClicks(group.getChildAt(i), listener);
            }
        }
    }

    public View getHolderView() {
        return content;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
