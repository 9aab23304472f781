/*
 * Builds a single device-identity object around the Wi-Fi MAC address, which is read through the
 * caching proxy, and substitutes "00:00:00:00:00:00" when that read fails or comes back empty.
 * Static helpers give the locale string, a network type taken from the active NetworkInfo, and an
 * eight-character prefix of the combined identifier. b(Context) creates the instance lazily on its
 * first call.
 */
package com.alipay.sdk.device;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.sdk.m.w.b_2;

public class c_2 {
    public static final String b = "00:00:00:00:00:00";

    public static c_2 c_4;

    public String a;

    /**
     * Whether the proxy returns null or empty or throws, the finally block leaves a set to b, so
     * d() never returns an empty value.
     */
    public c_2(Context context) {
        try {
            String macAddress = c$_lancet.com_alvetro_library_asm_PolicyComplianceAsm_getMacAddress(b_2.d(null, context));
            this.a = macAddress;
            if (TextUtils.isEmpty(macAddress)) {
                this.a = b;
            }
        } catch (Exception e) {
            e_2.a(e);
            if (TextUtils.isEmpty(a)) {
                this.a = b;
            }
        } finally {
            if (TextUtils.isEmpty(a)) {
                this.a = b;
            }
        }
    }

    /**
     * Joins b() and c() with a bar, giving 31 characters: fifteen zeros, "|", then fifteen zeros.
     * The else branch yields the same text only when c() is empty.
     */
    public String a() {
        String identifier = b() + "|";
        String meid = c();
        if (!TextUtils.isEmpty(meid)) {
            return identifier + meid;
        } else {
            return identifier + "000000000000000";
        }
    }

    public String b() {
        return "000000000000000";
    }

    public String c() {
        return "000000000000000";
    }

    public String d() {
        return a;
    }

    /**
     * The context passed on the first call fixes the MAC address, and later calls return that same
     * instance whatever context they pass.
     */
    public static c_2 b(Context context) {
        if (c_4 == null) {
            c_4 = new c_2(context);
        }

        return c_4;
    }

    /**
     * Returns "" for a null context or any failure, otherwise the locale's string form, such as
     * "en_US".
     */
    public static String c(Context context) {
        if (context != null) {
            try {
                return context.getResources().getConfiguration().locale.toString();
            } catch (Throwable ignored) {
            }
        }

        return "";
    }

    public static g_2 d(Context context) {
        g_2 result = g_2.NONE;

        try {
            NetworkInfo activeInfo = b_2.a(null, context);
            if (activeInfo != null && activeInfo.getType() == 0) {
                // TYPE_MOBILE
                return g_2.a(activeInfo.getSubtype());
            } else if (activeInfo != null && activeInfo.getType() == 1) {
                // TYPE_WIFI
                return g_2.WIFI;
            } else {
                return g_2.NONE;
            }
        } catch (Exception ignored) {
        }

        // Reached only when the lookup throws, so the method reports NONE.
        return result;
    }

    public static String a(Context context) {
        // With the current b(), the identifier begins with eight zeros, so this returns
        // "00000000".
        return b(context).a().substring(0, 8);
    }
}
