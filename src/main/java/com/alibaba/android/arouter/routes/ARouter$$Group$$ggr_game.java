/*
 * Fills the ggr_game route table with four activity routes and one provider, GameServiceImpl, all
 * added in one loadInto call. Only the word game activity passes a parameter map, so it is the one
 * route here whose extras carry type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.module_game.CardGameActivity;
import com.alvetro.library.module_game.GameActivity;
import com.alvetro.library.module_game.GameLoadingTempActivity;
import com.alvetro.library.module_game.WordGameActivity;
import com.alvetro.library.module_game.base.GameServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ggr_game/cardgameactivity", RouteMeta.build(RouteType.ACTIVITY, CardGameActivity.class, "/ggr_game/cardgameactivity", "ggr_game", null, -1, -2147483648));
    // The provider sits in the same group as the activities. Its key uses the camel-case
    // gameService while its stored path is lower case, so the two strings differ.
    atlas.put("/ggr_game/gameService", RouteMeta.build(RouteType.PROVIDER, GameServiceImpl.class, "/ggr_game/gameservice", "ggr_game", null, -1, -2147483648));
    atlas.put("/ggr_game/gameactivity", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/ggr_game/gameactivity", "ggr_game", null, -1, -2147483648));
    atlas.put("/ggr_game/gameloadingtempactivity", RouteMeta.build(RouteType.ACTIVITY, GameLoadingTempActivity.class, "/ggr_game/gameloadingtempactivity", "ggr_game", null, -1, -2147483648));
    // The double-brace HashMap is an anonymous subclass whose initializer runs the three puts. All
    // three extra keys get the same type code 8, so they are declared as one kind of value.
    atlas.put("/ggr_game/wordgameactivity", RouteMeta.build(RouteType.ACTIVITY, WordGameActivity.class, "/ggr_game/wordgameactivity", "ggr_game", new HashMap<String, Integer>() {{put("word_game_topic_name", 8); put("word_game_topic_id", 8); put("word_game_game_id", 8);}}, -1, -2147483648));
  }
}
