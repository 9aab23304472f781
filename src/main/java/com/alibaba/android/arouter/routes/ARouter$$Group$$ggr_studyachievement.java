/*
 * Registers three study-achievement routes, one activity and two fragments, into ARouter's route
 * atlas. ARouter calls loadInto when a path in this group is first requested; each entry gives the
 * route type, target class, path, group, and the extra names with their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.studyachievement.RecordListActivity;
import com.alvetro.library.studyachievement.ReportFragmentPortrait;
import com.alvetro.library.studyachievement.WorksFragmentPortrait;

import java.util.HashMap;
import java.util.Map;

/**
 * The recordings and weekly report routes (the @Route paths of RecordListActivity,
 * WorksFragmentPortrait and ReportFragmentPortrait), with the extras their injectors read:
 * 3 int, 8 String.
 */
public class ARouter$$Group$$ggr_studyachievement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RecordListActivity reads no extras, so its parameter map is null; the last two arguments are
    // the same on all three entries.
    atlas.put("/ggr_studyachievement/RecordListPage", RouteMeta.build(RouteType.ACTIVITY, RecordListActivity.class, "/ggr_studyachievement/recordlistpage", "ggr_studyachievement", null, -1, -2147483648));
    // The anonymous HashMap subclass fills its single entry in an instance initialiser; report_num
    // is recorded with the int code.
    atlas.put("/ggr_studyachievement/ReportFragmentPortrait", RouteMeta.build(RouteType.FRAGMENT, ReportFragmentPortrait.class, "/ggr_studyachievement/reportfragmentportrait", "ggr_studyachievement", new HashMap<String, Integer>() {{put("report_num", 3);}}, -1, -2147483648));
    // Both extras of the works fragment, readChallengeCampaignId and source, are recorded with the
    // String code.
    atlas.put("/ggr_studyachievement/worksfragmentportrait", RouteMeta.build(RouteType.FRAGMENT, WorksFragmentPortrait.class, "/ggr_studyachievement/worksfragmentportrait", "ggr_studyachievement", new HashMap<String, Integer>() {{put("readChallengeCampaignId", 8); put("source", 8);}}, -1, -2147483648));
  }
}
