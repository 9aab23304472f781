/*
 * Adds one fragment route, /ggr_privacy/privacy bound to PrivacyDialogFragment, to the route table
 * given to loadInto. It is the only entry in this group and passes no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import app.birthday.PrivacyDialogFragment;

import java.util.Map;

public class ARouter$$Group$$ggr_privacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ggr_privacy/privacy", RouteMeta.build(RouteType.FRAGMENT, PrivacyDialogFragment.class, "/ggr_privacy/privacy", "ggr_privacy", null, -1, -2147483648));
  }
}
