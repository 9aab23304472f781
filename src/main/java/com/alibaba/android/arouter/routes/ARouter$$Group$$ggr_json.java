package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.booknavigation.bean.GameInfo;

import java.util.Map;

public class ARouter$$Group$$ggr_json implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter's JSON service: withObject and the injection of object extras go through it.
    atlas.put("/ggr_json/serialization", RouteMeta.build(RouteType.PROVIDER, GameInfo.class, "/ggr_json/serialization", "ggr_json", null, -1, -2147483648));
  }
}
