// Stand-in for the DialogPlus library (com.orhanobut.dialogplus), written from this app's callers.
// Told of a click on any clickable view of the dialog's content.
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
