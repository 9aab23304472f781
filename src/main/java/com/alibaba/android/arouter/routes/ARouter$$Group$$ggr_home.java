/*
 * Registers the seven activity routes of the ggr_home group in the route table passed to loadInto.
 * Four of them (albumdetailActivity, bookdetailactivity, bookhome, otherbook) pass a map from
 * extra name to type code, and the other three pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.booknavigation.detail.AlbumDetailActivity;
import com.alvetro.library.booknavigation.detail.BookDetailActivity;
import com.alvetro.library.booknavigation.home.HomeBookActivity;
import com.alvetro.library.booknavigation.level.LevelDescActivity;
import com.alvetro.library.booknavigation.level.LevelSwitchActivity;
import com.alvetro.library.booknavigation.otherbook.OtherBooksListV2Activity;
import com.alvetro.library.booknavigation.schedulesetting.ReadSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in a capital A (albumdetailActivity) but the stored path is all lower case, so
    // only the key's exact spelling finds this entry with a get on atlas.
    atlas.put("/ggr_home/albumdetailActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumDetailActivity.class, "/ggr_home/albumdetailactivity", "ggr_home", new HashMap<String, Integer>() {{put("id", 8); put("source", 8);}}, -1, -2147483648));
    // Shares the id and source extras with the album detail route, both with type code 8, and adds
    // readChallengeCampaignId with the same code.
    atlas.put("/ggr_home/bookdetailactivity", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/ggr_home/bookdetailactivity", "ggr_home", new HashMap<String, Integer>() {{put("readChallengeCampaignId", 8); put("id", 8); put("source", 8);}}, -1, -2147483648));
    // The two toast flags use type code 0 while source uses 8, so the flags are declared as a
    // different kind of value from source.
    atlas.put("/ggr_home/bookhome", RouteMeta.build(RouteType.ACTIVITY, HomeBookActivity.class, "/ggr_home/bookhome", "ggr_home", new HashMap<String, Integer>() {{put("need_show_bind_Phone_toast", 0); put("need_show_vip_status_toast", 0); put("source", 8);}}, -1, -2147483648));
    atlas.put("/ggr_home/leveldescactivity", RouteMeta.build(RouteType.ACTIVITY, LevelDescActivity.class, "/ggr_home/leveldescactivity", "ggr_home", null, -1, -2147483648));
    atlas.put("/ggr_home/levelswitchactivity", RouteMeta.build(RouteType.ACTIVITY, LevelSwitchActivity.class, "/ggr_home/levelswitchactivity", "ggr_home", null, -1, -2147483648));
    // The level, series and tag extras all carry type code 8. Like every map here, it is built
    // anew each time loadInto runs.
    atlas.put("/ggr_home/otherbook", RouteMeta.build(RouteType.ACTIVITY, OtherBooksListV2Activity.class, "/ggr_home/otherbook", "ggr_home", new HashMap<String, Integer>() {{put("level", 8); put("series", 8); put("tag", 8);}}, -1, -2147483648));
    atlas.put("/ggr_home/readsetting", RouteMeta.build(RouteType.ACTIVITY, ReadSettingActivity.class, "/ggr_home/readsetting", "ggr_home", null, -1, -2147483648));
  }
}
