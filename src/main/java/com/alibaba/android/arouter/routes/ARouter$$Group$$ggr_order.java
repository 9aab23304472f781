/*
 * Adds the two activity routes of the ggr_order group to the route table given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.module_order.JlglOrderActivity;
import com.alvetro.module_order.OrderConfirmAddressActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The is_guest_purchase flag uses type code 0, while source and order_id use 8. The key
    // confirmAddress keeps camel case but the stored path is lower case. The orderList entry below
    // passes null and declares no typed extras.
    atlas.put("/ggr_order/confirmAddress", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmAddressActivity.class, "/ggr_order/confirmaddress", "ggr_order", new HashMap<String, Integer>() {{put("is_guest_purchase", 0); put("source", 8); put("order_id", 8);}}, -1, -2147483648));
    atlas.put("/ggr_order/orderList", RouteMeta.build(RouteType.ACTIVITY, JlglOrderActivity.class, "/ggr_order/orderlist", "ggr_order", null, -1, -2147483648));
  }
}
