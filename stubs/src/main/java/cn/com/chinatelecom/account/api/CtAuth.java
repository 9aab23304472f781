// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api), the carrier SDK inside
// ShanYan: the context the in-tree logbatch helper reads. Nothing sets it here (no carrier SDK runs).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public final class CtAuth {
    public static Context mContext;

    private CtAuth() {
    }
}
