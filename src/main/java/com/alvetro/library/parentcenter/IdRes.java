package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * View ids of the parent-center dialogs.
 */
public final class IdRes {
  public static final int confirmButton = R.id.confirm_button;
}
