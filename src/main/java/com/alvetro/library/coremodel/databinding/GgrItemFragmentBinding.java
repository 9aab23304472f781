/*
 * Typed view binding for a LinearLayout root that holds three check boxes and a RecyclerView.
 * inflate creates the layout without attaching it, adds it to parent on request, then hands it to
 * bind. bind resolves all four ids and builds the instance only when each one is found.
 */
package com.alvetro.library.coremodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetro.library.coremodel.R;

/**
 * View binding of ggr_item_fragment (the fragment tree viewer).
 */
public final class GgrItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final RecyclerView recyclerList;

  private GgrItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgrItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the layout's root as the returned
    // view. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.ggr_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgrItemFragmentBinding bind(@NonNull View rootView) {
    // Each lookup covers the root's whole subtree, so the views may sit at any depth under it.
    CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, R.id.firstCheckBox);
    CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, R.id.secondCheckBox);
    CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, R.id.thirdCheckBox);
    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, R.id.recyclerList);
    // If any of the four is absent, no binding is built and the exception names the layout.
    if (firstCheckBox == null || secondCheckBox == null || thirdCheckBox == null
        || recyclerList == null) {
      throw new NullPointerException("Missing required view in ggr_item_fragment");
    }
    // rootView is cast to LinearLayout, so binding a view of another type throws
    // ClassCastException.
    return new GgrItemFragmentBinding((LinearLayout) rootView, firstCheckBox, secondCheckBox,
        thirdCheckBox, recyclerList);
  }
}
