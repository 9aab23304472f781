// Stand-in for the DialogPlus library (com.orhanobut.dialogplus), written from this app's callers.
// What a dialog shows: makes its content view.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Holder {
    View getView(LayoutInflater inflater, ViewGroup parent);
}
