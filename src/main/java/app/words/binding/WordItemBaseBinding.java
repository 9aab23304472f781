/*
 * Declares the subtitle view and the five bindable variables of a text list item as an abstract
 * binding. SimpleTextItemBinding extends it and implements the setters, which mark dirty bits and
 * request rebinds. Each getter returns its stored field, so the two int variables read 0 until
 * they are set.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import words.WordHomeViewModel;

public abstract class WordItemBaseBinding extends ViewDataBinding {
  /**
   * SimpleTextItemBinding supplies this view from its binding slot 1.
   */
  @NonNull
  public final TextView mSubtitleView;

  @Bindable
  protected int mIconRes;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected WordHomeViewModel mPresenter;

  @Bindable
  protected int mPosition;

  protected WordItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mSubtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSubtitleView = mSubtitleView;
  }

  public abstract void setIconRes(int iconRes);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPosition(int position);

  public abstract void setPresenter(@Nullable WordHomeViewModel presenter);

  public int getIconRes() {
    return mIconRes;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public String getTitle() {
    return mTitle;
  }

  public WordHomeViewModel getPresenter() {
    return mPresenter;
  }

  public int getPosition() {
    return mPosition;
  }
}
