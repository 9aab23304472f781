/*
 * Adds one activity route, /ggr_lexile/introactivity bound to LexileIntroActivity, to the route
 * table given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.booknavigation.lexile.LexileIntroActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_lexile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string ggr_lexile matches the first segment of the path. With a null parameter
    // map, no extras are typed for this route.
    atlas.put("/ggr_lexile/introactivity", RouteMeta.build(RouteType.ACTIVITY, LexileIntroActivity.class, "/ggr_lexile/introactivity", "ggr_lexile", null, -1, -2147483648));
  }
}
