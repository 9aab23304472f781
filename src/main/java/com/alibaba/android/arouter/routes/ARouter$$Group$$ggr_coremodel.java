/*
 * Fills the ggr_coremodel route table with three activity routes, each keyed by its all-lower-case
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.coremodel.debug.DevEnvActivity;
import com.alvetro.library.coremodel.web.InternalLandsWebViewActivity;
import com.alvetro.library.coremodel.web.InternalWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_coremodel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each of the three entries passes the group string ggr_coremodel, which matches the first
    // segment of its path. Each also passes no parameter map, priority -1 and Integer.MIN_VALUE as
    // the last argument.
    atlas.put("/ggr_coremodel/devenvactivity", RouteMeta.build(RouteType.ACTIVITY, DevEnvActivity.class, "/ggr_coremodel/devenvactivity", "ggr_coremodel", null, -1, -2147483648));
    atlas.put("/ggr_coremodel/internallandswebviewactivity", RouteMeta.build(RouteType.ACTIVITY, InternalLandsWebViewActivity.class, "/ggr_coremodel/internallandswebviewactivity", "ggr_coremodel", null, -1, -2147483648));
    // These are plain Map.put calls, so running loadInto again replaces the three entries with
    // fresh RouteMeta objects instead of adding duplicates.
    atlas.put("/ggr_coremodel/internalwebviewactivity", RouteMeta.build(RouteType.ACTIVITY, InternalWebViewActivity.class, "/ggr_coremodel/internalwebviewactivity", "ggr_coremodel", null, -1, -2147483648));
  }
}
