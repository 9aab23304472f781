/*
 * Maps data-binding layout resource ids to binding classes for eight purchase layouts, and maps
 * binding tags back to those ids. A SparseIntArray translates a resource id into a local index
 * from 1 to 8. getDataBinder switches on that index and builds a binding only when the root view's
 * tag equals "layout/<layout name>_0". getLayoutId resolves a tag back to its resource id through
 * a holder map filled on first use. collectDependencies returns the base adapters mapper plus the
 * common and coremodel mappers, three in all.
 */
package com.alvetro.library.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import purchaseres.PurchaseLayouts;

import purchasebinding.ItemPurchaseBannerBinding;
import purchasebinding.ItemPurchaseImageBinding;
import purchasebinding.ItemPurchaseSguBinding;
import purchasebinding.ItemPurchaseSguListDecorationBinding;
import app.purchase.databinding.SguItemBinding;
import app.purchase.databinding.ItemSguCardBinding;
import app.purchase.databinding.ItemSguCompactBinding;
import app.purchase.databinding.PurchaseDetailBinding;

/**
 * A missing key reads as 0, so indices start at 1 and any layout id from another module falls
 * outside the switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {private static final SparseIntArray layoutIds=new SparseIntArray(8);static{layoutIds.put(PurchaseLayouts.ggr_item_purchase_banner,1);layoutIds.put(PurchaseLayouts.ggr_item_purchase_imge,2);layoutIds.put(PurchaseLayouts.ggr_item_purchase_sgu,3);layoutIds.put(PurchaseLayouts.ggr_item_purchase_sgu_list_decoration,4);layoutIds.put(PurchaseLayouts.ggr_item_purchase_sgu_list_head,5);layoutIds.put(PurchaseLayouts.ggr_item_purchase_sgu_list_multi,6);layoutIds.put(PurchaseLayouts.ggr_item_purchase_sgu_list_single,7);layoutIds.put(PurchaseLayouts.ggr_purchase_info_new,8);}
/**
 * Three dependency mappers are listed here, which matches the list's initial capacity.
 */
@Override public List<DataBinderMapper> collectDependencies(){ ArrayList<DataBinderMapper> result=new ArrayList<DataBinderMapper>(3); result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()); result.add(new com.alvetro.library.common.DataBinderMapperImpl()); result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl()); return result; }
/**
 * A null tag throws a RuntimeException. An unlisted layout returns null without reading the tag.
 */
@Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View view,int layoutId){int localizedLayoutId=layoutIds.get(layoutId);if(localizedLayoutId>0){final Object tag=view.getTag(); if(tag==null){throw new RuntimeException("view must have a tag");} switch(localizedLayoutId){case 1: {
// The tag has to match exactly. For example, "layout/ggr_item_purchase_banner_1" throws in this
// case even though the layout name is right.
if ("layout/ggr_item_purchase_banner_0".equals(tag)) {
            return new ItemPurchaseBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_banner is invalid. Received: " + tag);
}
case 2: {
if ("layout/ggr_item_purchase_imge_0".equals(tag)) {
            return new ItemPurchaseImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_imge is invalid. Received: " + tag);
}
case 3: {
if ("layout/ggr_item_purchase_sgu_0".equals(tag)) {
            return new ItemPurchaseSguBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_sgu is invalid. Received: " + tag);
}
case 4: {
if ("layout/ggr_item_purchase_sgu_list_decoration_0".equals(tag)) {
            return new ItemPurchaseSguListDecorationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_sgu_list_decoration is invalid. Received: " + tag);
}
case 5: {
if ("layout/ggr_item_purchase_sgu_list_head_0".equals(tag)) {
            // Binding class names do not follow the layout names from here on. The list head
            // layout builds SguItemBinding.
            return new SguItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_sgu_list_head is invalid. Received: " + tag);
}
case 6: {
if ("layout/ggr_item_purchase_sgu_list_multi_0".equals(tag)) {
            // The multi layout builds ItemSguCardBinding.
            return new ItemSguCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_sgu_list_multi is invalid. Received: " + tag);
}
case 7: {
if ("layout/ggr_item_purchase_sgu_list_single_0".equals(tag)) {
            // The single layout builds ItemSguCompactBinding.
            return new ItemSguCompactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_purchase_sgu_list_single is invalid. Received: " + tag);
}
case 8: {
if ("layout/ggr_purchase_info_new_0".equals(tag)) {
            // The info layout builds PurchaseDetailBinding.
            return new PurchaseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_purchase_info_new is invalid. Received: " + tag);
}
}}return null;}
/**
 * No purchase layout has a multi-root binding, so this returns null every time. A known layout id
 * still throws if the first view has no tag.
 */
@Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View[] views,int layoutId){if(views==null || views.length==0){	return null;}if(layoutIds.get(layoutId)>0){if((views[0].getTag())==null){throw new RuntimeException("view must have a tag");}}return null;	}
/**
 * Every BR id gives null, because this mapper keeps no id-to-name table.
 */
@Override public String convertBrIdToString(int localId){return null;}
/**
 * A null tag and an unknown tag both return 0.
 */
@Override public int getLayoutId(String tag){if(tag==null){return 0;}Integer tmpVal=LayoutIdHolder.layoutIds.get(tag);return tmpVal==null?0:tmpVal;}
/**
 * Its keys must match the tag strings tested in getDataBinder. A mismatch would let getLayoutId
 * resolve a tag that getDataBinder then rejects.
 */
private static class LayoutIdHolder{static final HashMap<String,Integer> layoutIds=new HashMap<String,Integer>(8);static{layoutIds.put("layout/ggr_item_purchase_banner_0",PurchaseLayouts.ggr_item_purchase_banner);layoutIds.put("layout/ggr_item_purchase_imge_0",PurchaseLayouts.ggr_item_purchase_imge);layoutIds.put("layout/ggr_item_purchase_sgu_0",PurchaseLayouts.ggr_item_purchase_sgu);layoutIds.put("layout/ggr_item_purchase_sgu_list_decoration_0",PurchaseLayouts.ggr_item_purchase_sgu_list_decoration);layoutIds.put("layout/ggr_item_purchase_sgu_list_head_0",PurchaseLayouts.ggr_item_purchase_sgu_list_head);layoutIds.put("layout/ggr_item_purchase_sgu_list_multi_0",PurchaseLayouts.ggr_item_purchase_sgu_list_multi);layoutIds.put("layout/ggr_item_purchase_sgu_list_single_0",PurchaseLayouts.ggr_item_purchase_sgu_list_single);layoutIds.put("layout/ggr_purchase_info_new_0",PurchaseLayouts.ggr_purchase_info_new);}}
}
