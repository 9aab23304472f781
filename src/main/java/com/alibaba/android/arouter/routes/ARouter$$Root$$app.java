/*
 * Maps each route group name to the class holding that group's routes. ARouter reads this table at
 * initialisation and loads a group's routes only when a path in that group is first used. The
 * group is the first path segment, so /ggr_words/home resolves through the ggr_words entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root table that ties each route group to its table, in the form arouter-compiler gives.
 * A group is listed once its table is in the build.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The order of these puts does not affect lookup, since the table is keyed by group name
    // alone.
    routes.put("ggr_privacy", ARouter$$Group$$ggr_privacy.class);
    routes.put("ggr_json", ARouter$$Group$$ggr_json.class);
    routes.put("ggr_lexile", ARouter$$Group$$ggr_lexile.class);
    routes.put("ggr_coremodel", ARouter$$Group$$ggr_coremodel.class);
    routes.put("ggr_common", ARouter$$Group$$ggr_common.class);
    routes.put("ggr_parentcenter", ARouter$$Group$$ggr_parentcenter.class);
    routes.put("ggr_camera", ARouter$$Group$$ggr_camera.class);
    routes.put("ggr_purchase", ARouter$$Group$$ggr_purchase.class);
    routes.put("ggr_onboarding", ARouter$$Group$$ggr_onboarding.class);
    // The login and crash groups have no ggr_ prefix, so their paths begin with /login and /crash.
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("ggr_setting", ARouter$$Group$$ggr_setting.class);
    routes.put("crash", ARouter$$Group$$crash.class);
    routes.put("ggr_game", ARouter$$Group$$ggr_game.class);
    routes.put("ggr_disney", ARouter$$Group$$ggr_disney.class);
    routes.put("ggr_studyachievement", ARouter$$Group$$ggr_studyachievement.class);
    routes.put("ggr_reading", ARouter$$Group$$ggr_reading.class);
    routes.put("ggr_home", ARouter$$Group$$ggr_home.class);
    routes.put("ggr_sign", ARouter$$Group$$ggr_sign.class);
    routes.put("ggr_order", ARouter$$Group$$ggr_order.class);
    routes.put("ggr_words", ARouter$$Group$$ggr_words.class);
  }
}
