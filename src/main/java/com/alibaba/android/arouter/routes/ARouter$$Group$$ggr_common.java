/*
 * Adds one activity route for the ggr_common group to the route table passed to loadInto, binding
 * /ggr_common/lottietestactivity to LottieTestActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.common.activity.LottieTestActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key and the stored path are the same lower-case string. The null parameter map
    // means no extras get type codes for this activity.
    atlas.put("/ggr_common/lottietestactivity", RouteMeta.build(RouteType.ACTIVITY, LottieTestActivity.class, "/ggr_common/lottietestactivity", "ggr_common", null, -1, -2147483648));
  }
}
