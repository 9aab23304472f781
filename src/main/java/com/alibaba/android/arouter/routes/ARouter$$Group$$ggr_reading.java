/*
 * Adds one activity route, /ggr_reading/completeactivity bound to CompletedActivity, to the route
 * table passed into loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.reading.complete.CompletedActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_reading implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given. The priority -1 and the last argument Integer.MIN_VALUE are the
    // same values every route in these groups uses.
    atlas.put("/ggr_reading/completeactivity", RouteMeta.build(RouteType.ACTIVITY, CompletedActivity.class, "/ggr_reading/completeactivity", "ggr_reading", null, -1, -2147483648));
  }
}
