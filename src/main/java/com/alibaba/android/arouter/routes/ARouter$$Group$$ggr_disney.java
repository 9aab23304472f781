/*
 * Registers three activity routes in the ggr_disney group by putting them into the route table
 * given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.disney.album.AlbumActivity;
import com.alvetro.library.disney.detail.DisneyCourseDetailActivity;
import com.alvetro.library.disney.roadmap.DisneyRoadMapActivity;

import java.util.Map;

public class ARouter$$Group$$ggr_disney implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key in this group uses camel case (albumDetail, albumList, disneyBookDetail), while
    // the path stored in RouteMeta is lower case. A caller must use the key's exact spelling to
    // find the entry.
    atlas.put("/ggr_disney/albumDetail", RouteMeta.build(RouteType.ACTIVITY, DisneyRoadMapActivity.class, "/ggr_disney/albumdetail", "ggr_disney", null, -1, -2147483648));
    atlas.put("/ggr_disney/albumList", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/ggr_disney/albumlist", "ggr_disney", null, -1, -2147483648));
    atlas.put("/ggr_disney/disneyBookDetail", RouteMeta.build(RouteType.ACTIVITY, DisneyCourseDetailActivity.class, "/ggr_disney/disneybookdetail", "ggr_disney", null, -1, -2147483648));
  }
}
