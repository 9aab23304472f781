/*
 * Binds one banner card. bind finds the cover image, progress bar and count text under the given
 * view and returns a holder that keeps them and the root FrameLayout. If any of them is absent it
 * throws instead, naming the first missing id. The lookups run in a fixed order, so when several
 * views are missing the message names the earliest one.
 */
package com.alvetro.library.booknavigation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvetro.library.booknavigation.R;
import com.alvetro.magicprogresswidget.MagicProgressBar;

/**
 * One word album of the home's vocabulary banner (layout ggr_new_home_vocabulary_item_card,
 * VocabularyBannerFragment): cover, progress and count.
 */
public final class GgrNewHomeVocabularyItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MagicProgressBar progressBar;

  @NonNull
  public final TextView countText;

  private GgrNewHomeVocabularyItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverImage, @NonNull MagicProgressBar progressBar,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgrNewHomeVocabularyItemCardBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after the block can name it. For example, if
    // cover_image is found but progress_bar is not, id still holds R.id.progress_bar when the
    // break lands.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MagicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // rootView must be the card's FrameLayout; any other root type makes this cast throw.
      return new GgrNewHomeVocabularyItemCardBinding((FrameLayout) rootView, coverImage,
          progressBar, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
