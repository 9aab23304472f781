/*
 * Maps data-binding layout resource ids to binding classes for five parent-center layouts, and
 * maps binding tags back to those ids. A SparseIntArray turns a resource id into a local index
 * from 1 to 5, and getDataBinder switches on that index. Before it builds a binding, getDataBinder
 * checks the root view's tag against the expected "layout/<name>_0" string. getLayoutId does the
 * reverse lookup, from tag to resource id, through a holder map. collectDependencies names the
 * mappers of the other modules these layouts depend on.
 */
package com.alvetro.library.parentcenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.parentcenter.binding.BabyInfoEditBindingImpl;
import app.parentcenter.binding.ParentCenterBindingImpl;
import app.parentcenter.binding.ParentCenterListBindingImpl;
import app.parentcenter.binding.ParentCenterRecyclerBindingImpl;
import parentcenterbinding.ParentCenterVipContainerBindingImpl;

/**
 * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
 * layout is not one of this module's. For example, a layout id from another module reads as 0.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {private static final SparseIntArray layoutIds=new SparseIntArray(5);static{layoutIds.put(LayoutRes.ggr_activity_parent_center_v2,1);layoutIds.put(LayoutRes.ggr_baby_info_edit_fragment,2);layoutIds.put(LayoutRes.ggr_layout_item_parent_center,3);layoutIds.put(LayoutRes.ggr_layout_parent_center_vip_container,4);layoutIds.put(LayoutRes.ggr_setting_fragment,5);}
/**
 * Six dependency mappers are added, which matches the initial capacity.
 */
@Override public List<androidx.databinding.DataBinderMapper> collectDependencies(){ ArrayList<androidx.databinding.DataBinderMapper> result=new ArrayList<androidx.databinding.DataBinderMapper>(6); result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()); result.add(new com.alvetro.library.common.DataBinderMapperImpl()); result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl()); result.add(new com.alvetro.library.module_game.DataBinderMapperImpl()); result.add(new com.alvetro.library.module_operationcenter.DataBinderMapperImpl()); result.add(new com.alvetro.library.onboarding.DataBinderMapperImpl()); return result; }
/**
 * A null tag throws a RuntimeException before the switch runs. A layout id not listed here skips
 * the switch and returns null rather than throwing, so another mapper can answer.
 */
@Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View view,int layoutId){int localizedLayoutId=layoutIds.get(layoutId);if(localizedLayoutId>0){final Object tag=view.getTag(); if(tag==null){throw new RuntimeException("view must have a tag");} switch(localizedLayoutId){case 1: {
// Each case accepts only the exact tag "layout/<layout name>_0" and throws for any other tag. Case
// 1 yields ParentCenterBindingImpl and case 5 (ggr_setting_fragment) yields
// ParentCenterRecyclerBindingImpl, so binding class names do not follow the layout names.
if ("layout/ggr_activity_parent_center_v2_0".equals(tag)) {
            return new ParentCenterBindingImpl(bindingComponent, view);
        }
        // A tag with the wrong name, or a suffix other than "_0", ends here and does not fall
        // through to the next case.
        throw new IllegalArgumentException("The tag for ggr_activity_parent_center_v2 is invalid. Received: " + tag);
}
case 2: {
if ("layout/ggr_baby_info_edit_fragment_0".equals(tag)) {
            return new BabyInfoEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_baby_info_edit_fragment is invalid. Received: " + tag);
}
case 3: {
if ("layout/ggr_layout_item_parent_center_0".equals(tag)) {
            return new ParentCenterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_item_parent_center is invalid. Received: " + tag);
}
case 4: {
if ("layout/ggr_layout_parent_center_vip_container_0".equals(tag)) {
            return new ParentCenterVipContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_layout_parent_center_vip_container is invalid. Received: " + tag);
}
case 5: {
if ("layout/ggr_setting_fragment_0".equals(tag)) {
            return new ParentCenterRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_setting_fragment is invalid. Received: " + tag);
}
}}return null;}
/**
 * None of this module's layouts has a multi-root binding. A null or empty array returns null, and
 * a known layout only has the first view's tag checked before null is returned.
 */
@Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View[] views,int layoutId){if(views==null || views.length==0){	return null;}if(layoutIds.get(layoutId)>0){if((views[0].getTag())==null){throw new RuntimeException("view must have a tag");}}return null;	}
/**
 * Every id yields null, because this mapper keeps no BR-id-to-name table.
 */
@Override public String convertBrIdToString(int localId){return null;}
/**
 * A null tag and an unknown tag both give 0, the same value SparseIntArray uses for "absent".
 */
@Override public int getLayoutId(String tag){if(tag==null){return 0;}Integer tmpVal=LayoutIdHolder.layoutIds.get(tag);return tmpVal==null?0:tmpVal;}
/**
 * This map is built the first time getLayoutId touches the holder class. Its keys must match the
 * tag strings tested in getDataBinder, or a tag would resolve here but fail there.
 */
private static class LayoutIdHolder{static final HashMap<String,Integer> layoutIds=new HashMap<String,Integer>(5);static{layoutIds.put("layout/ggr_activity_parent_center_v2_0",LayoutRes.ggr_activity_parent_center_v2);layoutIds.put("layout/ggr_baby_info_edit_fragment_0",LayoutRes.ggr_baby_info_edit_fragment);layoutIds.put("layout/ggr_layout_item_parent_center_0",LayoutRes.ggr_layout_item_parent_center);layoutIds.put("layout/ggr_layout_parent_center_vip_container_0",LayoutRes.ggr_layout_parent_center_vip_container);layoutIds.put("layout/ggr_setting_fragment_0",LayoutRes.ggr_setting_fragment);}}
}
