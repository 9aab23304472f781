/*
 * Lists the app's two route interceptors keyed by priority. ARouter runs interceptors in ascending
 * order of this key, so DuplicateVipInterceptor, at 1, sees each navigation before
 * VipPurchaseIntercepter, at 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alvetro.library.common.arouter.DuplicateVipInterceptor;
import com.alvetro.library.coremodel.util.VipPurchaseIntercepter;

import java.util.Map;

/**
 * The interceptor table, by priority, in the form arouter-compiler gives.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key is the priority itself, so each interceptor needs its own number to be listed.
    interceptors.put(1, DuplicateVipInterceptor.class);
    interceptors.put(3, VipPurchaseIntercepter.class);
  }
}
