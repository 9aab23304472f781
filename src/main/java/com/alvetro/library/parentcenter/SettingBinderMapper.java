package com.alvetro.library.parentcenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.parentcenter.binding.ParentCenterRecyclerBindingImpl;

/**
 * Stands in, until this module's DataBinderMapperImpl compiles (it names the bindings of the parent
 * center's page, its list items and VIP box, and the baby-info page), for its entry of the settings
 * page: ggr_setting_fragment. Built the way the module mapper builds it: the layout id picks the
 * binding, the root's tag must match.
 */
public class SettingBinderMapper extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutRes.ggr_setting_fragment, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/ggr_setting_fragment_0".equals(tag)) {
      return new ParentCenterRecyclerBindingImpl(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for ggr_setting_fragment is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/ggr_setting_fragment_0".equals(tag) ? LayoutRes.ggr_setting_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
