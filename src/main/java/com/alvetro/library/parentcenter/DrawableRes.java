package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * Drawables of the parent-center lists (row backgrounds: first, middle and last row).
 */
public final class DrawableRes {
  public static final int ggr_layer_home_setting = R.drawable.ggr_layer_home_setting;
  public static final int avatarPlaceholder = R.drawable.parent_center_avatar_placeholder;

  public static final int ggr_layer_home_setting_mid = R.drawable.ggr_layer_home_setting_mid;

  public static final int ggr_layer_home_logout = R.drawable.ggr_layer_home_logout;
}
