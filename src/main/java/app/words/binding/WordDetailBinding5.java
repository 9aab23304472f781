/*
 * Declares two text views and two constraint layouts for a word detail layout, plus bindable view
 * model and word detail entity fields. Subclasses receive the four views through the constructor.
 * The getters return whatever was last stored, possibly null.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.model.entity.WordDetailEntity;
import wordbank.ui.WordsDetailViewModel;

public abstract class WordDetailBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout detailRoot;

  @Bindable
  protected WordsDetailViewModel viewModel;

  @Bindable
  protected WordDetailEntity entity;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  protected WordDetailBinding5(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, ConstraintLayout root,
      TextView subtitleView, ConstraintLayout detailRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.root = root;
    this.subtitleView = subtitleView;
    this.detailRoot = detailRoot;
  }

  public WordsDetailViewModel getViewModel() {
    return viewModel;
  }

  public WordDetailEntity getEntity() {
    return entity;
  }
}
