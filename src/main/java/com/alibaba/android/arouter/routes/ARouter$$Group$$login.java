package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.onboarding.mgr.H5LoginServiceImpl;

import java.util.Map;

/**
 * The "login" group: the login service the H5 and purchase pages use (@Route "/login/h5").
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/h5", RouteMeta.build(RouteType.PROVIDER, H5LoginServiceImpl.class, "/login/h5", "login", null, -1, -2147483648));
  }
}
