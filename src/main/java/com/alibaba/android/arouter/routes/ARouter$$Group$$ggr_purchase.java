/*
 * Fills the ggr_purchase route table with three activity routes. Only /ggr_purchase/newactivity
 * declares typed extras, and the other two pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.purchase.VipPurchaseActivity;
import com.alvetro.library.purchase.WebViewPurchaseActivity;
import com.alvetro.library.purchase.operation.PurchaseNewPageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_purchase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras, spu and source, use type code 8. The map is an anonymous HashMap subclass that
    // is filled in its initializer each time loadInto runs.
    atlas.put("/ggr_purchase/newactivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseNewPageActivity.class, "/ggr_purchase/newactivity", "ggr_purchase", new HashMap<String, Integer>() {{put("spu", 8); put("source", 8);}}, -1, -2147483648));
    atlas.put("/ggr_purchase/vippurchaseactivity", RouteMeta.build(RouteType.ACTIVITY, VipPurchaseActivity.class, "/ggr_purchase/vippurchaseactivity", "ggr_purchase", null, -1, -2147483648));
    atlas.put("/ggr_purchase/webviewpurchaseactivity", RouteMeta.build(RouteType.ACTIVITY, WebViewPurchaseActivity.class, "/ggr_purchase/webviewpurchaseactivity", "ggr_purchase", null, -1, -2147483648));
  }
}
