/*
 * Base binding for a title block. It has three bindable variables, title, listener and view model,
 * and references to the title and subtitle views. Only the listener and title setters are declared
 * abstract here, so a subclass defines the view model setter on its own.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BookAchievementActions;
import com.alvetro.library.common.widget.EnhanceTextView;
import study.achievement.BookListViewModel;

public abstract class TitleBaseBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected BookAchievementActions listener;

  @Bindable
  protected BookListViewModel viewModel;

  public final EnhanceTextView titleView;

  public final TextView subtitleText;

  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceTextView titleView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleText = subtitleText;
  }

  public abstract void setListener(@Nullable BookAchievementActions listener);

  public abstract void setTitle(@Nullable String title);
}
