// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's callers.
// Told a click on a custom view of the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
