// Stand-in for China Mobile's auth SDK (com.cmic.gen.sdk), the carrier SDK inside ShanYan: its auth
// page activity; the app only names the class (to exclude it from AutoSize).
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
