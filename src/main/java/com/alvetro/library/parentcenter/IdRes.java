/*
 * Gives the parent-center code short names for view ids taken from the shared R class.
 */
package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * View ids of the parent-center dialogs.
 */
public final class IdRes {
  public static final int confirmButton = R.id.confirm_button;
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int topBar = R.id.babyInfoTopBar;
  public static final int backImageView = R.id.backImageView;
  /**
   * titleText, topBar and spacer point at ids with the babyInfo prefix, so these names differ from
   * the ids in the layout.
   */
  public static final int titleText = R.id.babyInfoTitle;
  public static final int spacer = R.id.babyInfoSpacer;
  public static final int recyclerView = R.id.rv_content;
  public static final int tvName = R.id.tv_name;
  public static final int tvDesc = R.id.tv_desc;
  public static final int divider = R.id.divider;
}
