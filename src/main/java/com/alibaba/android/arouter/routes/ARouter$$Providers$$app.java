/*
 * Lists the app's eight service providers keyed by the full name of the interface each serves, so
 * a navigation by interface class can find the implementation without a path. Each entry names the
 * path and group that the provider's group table uses. ARouter then loads that group to complete
 * the lookup, so both places must agree.
 */
package com.alibaba.android.arouter.routes;

import com.alvetro.library.module_game.base.GameServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alvetro.library.module_camera.CameraManager;
import com.alvetro.library.parentcenter.ConsultServiceImpl;
import com.alvetro.library.onboarding.mgr.H5LoginServiceImpl;
import com.alvetro.library.onboarding.provider.BindPhoneServiceImpl;
import com.alvetro.library.crash.GGRCrash;
import com.alvetro.library.sign.service.ReadingChallengeServiceImpl;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import com.alvetro.library.booknavigation.bean.GameInfo;

import java.util.Map;

/**
 * The provider table that lets services be found by their interface, in the form
 * arouter-compiler gives. A service is listed once its class is in the build.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keys are interface names only, so a second implementation put under the same interface would
    // replace the first in this map.
    providers.put("com.alvetro.library.common.arouter.ConsultService", RouteMeta.build(RouteType.PROVIDER, ConsultServiceImpl.class, "/ggr_parentcenter/consult", "ggr_parentcenter", null, -1, -2147483648));
    providers.put("com.alvetro.library.common.arouter.CameraService", RouteMeta.build(RouteType.PROVIDER, CameraManager.class, "/ggr_camera/cameraService", "ggr_camera", null, -1, -2147483648));
    providers.put("com.alvetro.library.common.arouter.GameService", RouteMeta.build(RouteType.PROVIDER, GameServiceImpl.class, "/ggr_game/gameservice", "ggr_game", null, -1, -2147483648));
    // ARouter looks up its SerializationService by this framework interface name when objects are
    // passed as extras. This entry points at GameInfo under /ggr_json/serialization, the same meta
    // the ggr_json group registers.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, GameInfo.class, "/ggr_json/serialization", "ggr_json", null, -1, -2147483648));
    providers.put("com.alvetro.library.common.arouter.BindPhoneService", RouteMeta.build(RouteType.PROVIDER, BindPhoneServiceImpl.class, "/ggr_onboarding/bindPhone", "ggr_onboarding", null, -1, -2147483648));
    // H5LoginServiceImpl is reachable both here, by the LoginService interface, and by the
    // /login/h5 path in the login group.
    providers.put("com.alvetro.library.coremodel.provider.LoginService", RouteMeta.build(RouteType.PROVIDER, H5LoginServiceImpl.class, "/login/h5", "login", null, -1, -2147483648));
    providers.put("com.alvetro.library.coremodel.provider.CrashService", RouteMeta.build(RouteType.PROVIDER, GGRCrash.class, "/crash/crash", "crash", null, -1, -2147483648));
    providers.put("com.alvetro.library.common.arouter.ReadingChallengeService", RouteMeta.build(RouteType.PROVIDER, ReadingChallengeServiceImpl.class, "/ggr_sign/ReadingChallengeService", "ggr_sign", null, -1, -2147483648));
  }
}
