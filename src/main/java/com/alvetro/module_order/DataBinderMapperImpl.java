/*
 * Maps an order-module layout id and its inflated root view to the generated binding object for
 * that layout. A static table turns each known layout id into a case number from 1 to 16.
 * getDataBinder then checks that the root view's tag matches the exact tag string for that layout
 * before it builds the binding, and throws if the tag is missing or different. LayoutTagMap holds
 * the reverse mapping, from tag string to layout id, for getLayoutId. collectDependencies returns
 * three further mappers from library modules. The table, the switch cases and LayoutTagMap must
 * stay in step for any lookup to succeed.
 */
package com.alvetro.module_order;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.order.IncludeIds;

import app.order.databinding.AddressSelectBinding;
import app.order.databinding.FrameLayoutBindingImpl;
import app.order.databinding.RecyclerBindingImpl;
import app.order.databinding.ItemBindingImpl;
import app.order.databinding.RedeemResultBinding;
import app.order.databinding.OrderGiftAddressBindingImpl;
import app.order.databinding.GiftItemBindingImpl;
import orderbinding.ExpressDetailLayoutBindingImpl;
import app.order.databinding.ExpressItemBindingImpl;
import app.order.databinding.ExpressDetailBindingImpl;
import app.order.databinding.ExpressInputBinding;
import app.order.databinding.ExpressTraceItemBinding;
import app.order.databinding.OrderItemBinding;
import app.order.databinding.GiftCardBindingImpl;
import app.order.databinding.OrderInfoBindingImpl;
import orderbinding.OrderDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids from IncludeIds, and values are the case numbers used by the switch in
   * getDataBinder. A missing key reads as 0, which getDataBinder treats as an unknown layout. The
   * initial capacity of 16 matches the number of entries.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(16);

  static {
    layoutIndexes.put(IncludeIds.activityConfirmAddress, 1);
    layoutIndexes.put(IncludeIds.activityJlglOrder, 2);
    layoutIndexes.put(IncludeIds.fragmentInputAddress, 3);
    layoutIndexes.put(IncludeIds.fragmentOrderAddress, 4);
    layoutIndexes.put(IncludeIds.itemGift, 5);
    layoutIndexes.put(IncludeIds.layoutExpressDetail, 6);
    layoutIndexes.put(IncludeIds.layoutExpressDetailEmpty, 7);
    layoutIndexes.put(IncludeIds.layoutExpressDetailHeader, 8);
    layoutIndexes.put(IncludeIds.layoutInputAddress, 9);
    layoutIndexes.put(IncludeIds.layoutItemExpressDetail, 10);
    layoutIndexes.put(IncludeIds.layoutItemOrder, 11);
    layoutIndexes.put(IncludeIds.layoutItemOrderDetailGift, 12);
    layoutIndexes.put(IncludeIds.layoutItemOrderDetailOrderInfo, 13);
    layoutIndexes.put(IncludeIds.layoutOrderDetail, 14);
    layoutIndexes.put(IncludeIds.layoutOrderList, 15);
    // Adding a layout needs a new entry here, a matching case in the switch and its tag string in
    // LayoutTagMap. If any one is missing, lookups return null, return 0 or throw.
    layoutIndexes.put(IncludeIds.layoutRedeemDetail, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call. The list is sized for exactly these three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, IncludeIds.itemGift yields 5. A layout id not in the table yields 0 and falls
    // through to the final null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what confirms which layout was inflated. A known layout with no tag
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string of its own layout. For example, case 5 returns a
      // GiftItemBindingImpl only for "layout/ggr_item_gift_0". Any other tag, even one valid for
      // another layout, throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/ggr_activity_confirm_address_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_activity_confirm_address is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/ggr_activity_jlgl_order_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_activity_jlgl_order is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/ggr_fragment_input_address_0".equals(tag)) {
            return new AddressSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_input_address is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/ggr_fragment_order_address_0".equals(tag)) {
            return new OrderGiftAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_order_address is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/ggr_item_gift_0".equals(tag)) {
            return new GiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_gift is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/ggr_layout_express_detail_0".equals(tag)) {
            return new ExpressDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_express_detail is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/ggr_layout_express_detail_empty_0".equals(tag)) {
            return new ExpressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_express_detail_empty is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/ggr_layout_express_detail_header_0".equals(tag)) {
            return new ExpressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_express_detail_header is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/ggr_layout_input_address_0".equals(tag)) {
            return new ExpressInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_input_address is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/ggr_layout_item_express_detail_0".equals(tag)) {
            return new ExpressTraceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_item_express_detail is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/ggr_layout_item_order_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_item_order is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/ggr_layout_item_order_detail_gift_0".equals(tag)) {
            return new GiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_item_order_detail_gift is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/ggr_layout_item_order_detail_order_info_0".equals(tag)) {
            return new OrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_item_order_detail_order_info is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/ggr_layout_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_order_detail is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/ggr_layout_order_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_order_list is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/ggr_layout_redeem_detail_0".equals(tag)) {
            return new RedeemResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_layout_redeem_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null, and so does a layout id not in the table. A known layout
    // whose first view has no tag throws. Every remaining case also gives null, since no case here
    // builds a binding from several views.
    if(views == null || views.length == 0) {
          return null;
        }
    if(layoutIndexes.get(layoutId) <= 0) {
          return null;
        }
    if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable ids are named here; every id maps to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxes the stored id. For example, "layout/ggr_layout_order_list_0" gives
    // IncludeIds.layoutOrderList, and a tag that is not listed gives 0.
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder, so the static tag map is built when getLayoutId first reads it, not when the
   * outer class loads.
   */
  private static class LayoutTagMap {
    /**
     * Keys are the same tag strings that getDataBinder compares against. Each maps back to the
     * layout id used as a key in layoutIndexes.
     */
    final static HashMap<String, Integer> layoutIds = new HashMap<>(16);

    static {
      layoutIds.put("layout/ggr_activity_confirm_address_0", IncludeIds.activityConfirmAddress);
      layoutIds.put("layout/ggr_activity_jlgl_order_0", IncludeIds.activityJlglOrder);
      layoutIds.put("layout/ggr_fragment_input_address_0", IncludeIds.fragmentInputAddress);
      layoutIds.put("layout/ggr_fragment_order_address_0", IncludeIds.fragmentOrderAddress);
      layoutIds.put("layout/ggr_item_gift_0", IncludeIds.itemGift);
      layoutIds.put("layout/ggr_layout_express_detail_0", IncludeIds.layoutExpressDetail);
      layoutIds.put("layout/ggr_layout_express_detail_empty_0", IncludeIds.layoutExpressDetailEmpty);
      layoutIds.put("layout/ggr_layout_express_detail_header_0", IncludeIds.layoutExpressDetailHeader);
      layoutIds.put("layout/ggr_layout_input_address_0", IncludeIds.layoutInputAddress);
      layoutIds.put("layout/ggr_layout_item_express_detail_0", IncludeIds.layoutItemExpressDetail);
      layoutIds.put("layout/ggr_layout_item_order_0", IncludeIds.layoutItemOrder);
      layoutIds.put("layout/ggr_layout_item_order_detail_gift_0", IncludeIds.layoutItemOrderDetailGift);
      layoutIds.put("layout/ggr_layout_item_order_detail_order_info_0", IncludeIds.layoutItemOrderDetailOrderInfo);
      layoutIds.put("layout/ggr_layout_order_detail_0", IncludeIds.layoutOrderDetail);
      layoutIds.put("layout/ggr_layout_order_list_0", IncludeIds.layoutOrderList);
      layoutIds.put("layout/ggr_layout_redeem_detail_0", IncludeIds.layoutRedeemDetail);
    }
  }
}
