/*
 * Holds typed references to the five text views of its layout under a LinearLayout root. Callers
 * either inflate the layout, optionally adding it to a parent, or bind a view they already have.
 * Both paths end in bind, which looks up each id and throws if any is absent, so each field is
 * non-null once an instance exists.
 */
package com.alvetro.library.coremodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetro.library.coremodel.R;

/**
 * View binding of ggr_dialog_features_help (the developer features dialog).
 */
public final class GgrDialogFeaturesHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private GgrDialogFeaturesHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgrDialogFeaturesHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the layout's own root. Attaching
    // it afterwards with addView means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ggr_dialog_features_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgrDialogFeaturesHelpBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for each id and gives null where none
    // matches.
    TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
    TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
    TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
    TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourthText);
    TextView fifthText = ViewBindings.findChildViewById(rootView, R.id.fifthText);
    // One missing view rejects the whole binding instead of leaving a null field, and the message
    // names the layout.
    if (firstText == null || secondText == null || thirdText == null || fourthText == null
        || fifthText == null) {
      throw new NullPointerException("Missing required view in ggr_dialog_features_help");
    }
    // The cast requires the root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new GgrDialogFeaturesHelpBinding((LinearLayout) rootView, firstText, secondText,
        thirdText, fourthText, fifthText);
  }
}
