/*
 * Binds the invite-signed dialog. bind finds the close and poster images under the given root,
 * checks that both exist and wraps them together with the root cast to FrameLayout, which getRoot
 * then returns.
 */
package com.alvetro.library.sign.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvetro.library.sign.R;

/**
 * The view binding of dialog_invite_signed.xml, in the form the view-binding generator gives.
 */
public final class DialogInviteSignedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPoster;

  private DialogInviteSignedBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPoster) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSignedBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    ImageView ivPoster = rootView.findViewById(R.id.iv_poster);
    // If either image is missing, the bind stops with a NullPointerException, so the public fields
    // are never null.
    if (ivClose == null || ivPoster == null) {
      throw new NullPointerException("Missing required view in dialog_invite_signed");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new DialogInviteSignedBinding((FrameLayout) rootView, ivClose, ivPoster);
  }
}
