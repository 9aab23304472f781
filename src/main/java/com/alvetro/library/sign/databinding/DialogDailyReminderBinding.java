/*
 * Holds typed references to the daily reminder dialog's root FrameLayout and its four child views.
 * bind looks up each child by id once and hands them to the private constructor. Callers inflate
 * the layout, call bind on its root and then read the public fields.
 */
package com.alvetro.library.sign.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvetro.library.sign.R;

/**
 * The view binding of dialog_daily_reminder.xml, in the form the view-binding generator gives.
 */
public final class DialogDailyReminderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private DialogDailyReminderBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivRole, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivRole = ivRole;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyReminderBinding bind(@NonNull View rootView) {
    TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    ImageView ivRole = rootView.findViewById(R.id.iv_role);
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    // One missing view fails the whole bind with a NullPointerException that names the layout, so
    // no field marked @NonNull is left null.
    if (btnConfirm == null || ivClose == null || ivRole == null || tvContent == null) {
      throw new NullPointerException("Missing required view in dialog_daily_reminder");
    }
    // The cast requires the layout's root to be a FrameLayout; any other root throws
    // ClassCastException here.
    return new DialogDailyReminderBinding((FrameLayout) rootView, btnConfirm, ivClose, ivRole,
        tvContent);
  }
}
