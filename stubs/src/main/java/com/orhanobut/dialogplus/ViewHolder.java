// Stand-in for the DialogPlus library (com.orhanobut.dialogplus), written from this app's callers.
// A dialog content inflated from a layout resource.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder implements Holder {
    private final int layoutId;

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }
}
