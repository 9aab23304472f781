/*
 * Binds the vocabulary tab's already inflated layout. bind looks up five required child views by
 * id, in a fixed order, and only when all are found wraps them with the root in a holder whose
 * final public fields callers read directly. The lookup stops at the first absent id and throws,
 * naming that id's resource. The root must be a LinearLayout, because bind casts it.
 */
package com.alvetro.library.booknavigation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvetro.banner.Banner;
import com.alvetro.library.booknavigation.R;
import com.alvetro.library.words.model.entity.Album;

/**
 * The home's vocabulary tab (layout ggr_fragment_vocabulary, VocabularyFragment): the collected
 * words and word sets, and the banner of word albums.
 */
public final class GgrFragmentVocabularyBinding implements ViewBinding {
  /**
   * The view given to bind, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutBottom;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The Album type argument is not checked at runtime; the lookup in bind assigns whatever view
   * carries the banner id.
   */
  @NonNull
  public final Banner<Album> banner;

  private GgrFragmentVocabularyBinding(@NonNull LinearLayout rootView, @NonNull View layoutBottom,
      @NonNull View layoutTop, @NonNull TextView dateView, @NonNull TextView subtitleView,
      @NonNull Banner<Album> banner) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The unchecked suppression covers assigning the looked-up view to the generic Banner<Album>
   * type.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static GgrFragmentVocabularyBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.banner;
      Banner<Album> banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Even with every child found, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new GgrFragmentVocabularyBinding((LinearLayout) rootView, layoutBottom, layoutTop,
          dateView, subtitleView, banner);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/name
    // form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
