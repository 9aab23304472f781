package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * Layout ids of the parent-center dialogs.
 */
public final class LayoutRes {
  public static final int wechatBindingDialog = R.layout.wechat_binding_dialog;
  public static final int parentCenterRecycler = R.layout.parent_center_recycler;
  public static final int ggr_setting_fragment = R.layout.parent_center_recycler;
}
