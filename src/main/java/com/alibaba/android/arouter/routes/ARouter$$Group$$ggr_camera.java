/*
 * Adds the one route in the ggr_camera group, a provider backed by CameraManager, to the route
 * table passed into loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.module_camera.CameraManager;

import java.util.Map;

public class ARouter$$Group$$ggr_camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key spells cameraService with a capital S, but the stored path is all lower case.
    // The two strings are not equal, and a get on atlas matches the key, not the stored path.
    atlas.put("/ggr_camera/cameraService", RouteMeta.build(RouteType.PROVIDER, CameraManager.class, "/ggr_camera/cameraservice", "ggr_camera", null, -1, -2147483648));
  }
}
