/*
 * Maps the names of the parent-center screens onto layouts in the shared R class. Some entries are
 * aliases: two names can point at the same layout.
 */
package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * Layout ids of the parent-center dialogs.
 */
public final class LayoutRes {
  public static final int wechatBindingDialog = R.layout.wechat_binding_dialog;
  public static final int parentCenterRecycler = R.layout.parent_center_recycler;
  /**
   * Same layout as parentCenterRecycler, so either name inflates parent_center_recycler.
   */
  public static final int ggr_setting_fragment = R.layout.parent_center_recycler;
  public static final int ggr_activity_parent_center_v2 = R.layout.activity_parent_center;
  public static final int ggr_baby_info_edit_fragment = R.layout.parent_center_baby_info_edit;
  /**
   * Alias of ggr_baby_info_edit_fragment; both give parent_center_baby_info_edit.
   */
  public static final int babyInfoEdit = R.layout.parent_center_baby_info_edit;
  public static final int ggr_layout_item_parent_center = R.layout.ggr_layout_item_parent_center;
  public static final int ggr_layout_parent_center_vip_container = R.layout.ggr_layout_parent_center_vip_container;
}
