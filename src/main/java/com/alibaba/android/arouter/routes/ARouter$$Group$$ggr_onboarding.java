/*
 * Registers the routes of the ggr_onboarding group in the route table handed to loadInto: six
 * activities and one provider, BindPhoneServiceImpl. Three of the activities declare typed extras,
 * and the other four entries pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.onboarding.activity.AfterBuyBindPhoneActivity;
import com.alvetro.library.onboarding.activity.BindPhoneActivity;
import com.alvetro.library.onboarding.activity.DuplicateVipActivity;
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity;
import com.alvetro.library.onboarding.activity.SplashActivity;
import com.alvetro.library.onboarding.provider.BindPhoneServiceImpl;
import com.alvetro.library.onboarding.splash.SplashViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_onboarding implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case (afterBuyBindPhoneActivity) while the stored path is lower case, so
    // a get on atlas needs the key's spelling.
    atlas.put("/ggr_onboarding/afterBuyBindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, AfterBuyBindPhoneActivity.class, "/ggr_onboarding/afterbuybindphoneactivity", "ggr_onboarding", null, -1, -2147483648));
    // The provider key bindPhone and the activity key bindPhoneActivity are distinct strings, so
    // the two entries do not overwrite each other in atlas.
    atlas.put("/ggr_onboarding/bindPhone", RouteMeta.build(RouteType.PROVIDER, BindPhoneServiceImpl.class, "/ggr_onboarding/bindphone", "ggr_onboarding", null, -1, -2147483648));
    // Four extras are typed here. The code extra uses type code 3 while the other three use 8, so
    // code is declared as a different kind of value from the title, type and bind_phone_sousce
    // extras.
    atlas.put("/ggr_onboarding/bindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/ggr_onboarding/bindphoneactivity", "ggr_onboarding", new HashMap<String, Integer>() {{put("bind_phone_title", 8); put("bind_phone_type", 8); put("code", 3); put("bind_phone_sousce", 8);}}, -1, -2147483648));
    atlas.put("/ggr_onboarding/duplicateVip", RouteMeta.build(RouteType.ACTIVITY, DuplicateVipActivity.class, "/ggr_onboarding/duplicatevip", "ggr_onboarding", null, -1, -2147483648));
    // This route has a single extra, type, with type code 3, the same code given to the code extra
    // in the bind phone map above.
    atlas.put("/ggr_onboarding/otherwaysloginactivity", RouteMeta.build(RouteType.ACTIVITY, OtherWaysLoginActivity.class, "/ggr_onboarding/otherwaysloginactivity", "ggr_onboarding", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/ggr_onboarding/splashactivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/ggr_onboarding/splashactivity", "ggr_onboarding", null, -1, -2147483648));
    // The splash extra is the only one in this group with type code 10, unlike the 3 and 8 used by
    // the other onboarding maps.
    atlas.put("/ggr_onboarding/splashviewactivity", RouteMeta.build(RouteType.ACTIVITY, SplashViewActivity.class, "/ggr_onboarding/splashviewactivity", "ggr_onboarding", new HashMap<String, Integer>() {{put("splash", 10);}}, -1, -2147483648));
  }
}
