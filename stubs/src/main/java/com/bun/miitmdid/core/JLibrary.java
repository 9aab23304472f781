package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA OAID SDK's loader (com.bun.miitmdid, not served by any reachable
 * registry): the SDK's native library has nothing to load here, so InitEntry does nothing and
 * the device id is read the other ways the app knows.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
