/*
 * Registers two routes under ggr_setting, a fragment (BabyInfoEditFragment) and an activity
 * (ParentCenterActivityV2), both keyed by their lower-case paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.parentcenter.ParentCenterActivityV2;
import com.alvetro.library.parentcenter.BabyInfoEditFragment;

import java.util.Map;

public class ARouter$$Group$$ggr_setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the FRAGMENT type sets this entry apart from the activity route below, which uses the
    // same group string and the same -1 and Integer.MIN_VALUE values.
    atlas.put("/ggr_setting/babyeditinfofragment", RouteMeta.build(RouteType.FRAGMENT, BabyInfoEditFragment.class, "/ggr_setting/babyeditinfofragment", "ggr_setting", null, -1, -2147483648));
    atlas.put("/ggr_setting/parentcenteractivity", RouteMeta.build(RouteType.ACTIVITY, ParentCenterActivityV2.class, "/ggr_setting/parentcenteractivity", "ggr_setting", null, -1, -2147483648));
  }
}
