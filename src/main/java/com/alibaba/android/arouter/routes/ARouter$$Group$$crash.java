/*
 * Adds a single provider route, /crash/crash bound to GGRCrash, to the route table that the router
 * passes to loadInto. The route has no parameter map, priority -1 and -2147483648
 * (Integer.MIN_VALUE) as its last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.crash.GGRCrash;

import java.util.Map;

public class ARouter$$Group$$crash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/crash/crash", RouteMeta.build(RouteType.PROVIDER, GGRCrash.class, "/crash/crash", "crash", null, -1, -2147483648));
  }
}
