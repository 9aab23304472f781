// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's callers.
// The SDK's auth page activity; the app only names the class (to exclude it from AutoSize).
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;

public class ShanYanOneKeyActivity extends Activity {
}
