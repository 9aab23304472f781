/*
 * Registers a provider, ConsultServiceImpl, and an activity, ParentCenterReportActivity, under the
 * ggr_parentcenter group in the route table passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.parentcenter.ConsultServiceImpl;
import com.alvetro.library.parentcenter.ParentCenterReportActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_parentcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ggr_parentcenter/consult", RouteMeta.build(RouteType.PROVIDER, ConsultServiceImpl.class, "/ggr_parentcenter/consult", "ggr_parentcenter", null, -1, -2147483648));
    // The key reportWebiewActivity has capitals that the stored path lacks, so a get on atlas must
    // use the key's spelling.
    atlas.put("/ggr_parentcenter/reportWebiewActivity", RouteMeta.build(RouteType.ACTIVITY, ParentCenterReportActivity.class, "/ggr_parentcenter/reportwebiewactivity", "ggr_parentcenter", null, -1, -2147483648));
  }
}
