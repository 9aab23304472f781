// Stand-in for the MSA OAID SDK (com.bun.miitmdid): its native loader. No device identifier service
// exists here, so InitEntry loads nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
