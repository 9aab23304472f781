/*
 * Base binding for an icon row. It has three bindable variables, an icon resource id, a title
 * string and the action listener, plus final references to the title and icon views. Subclasses
 * implement the three setters and bind the values to those views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BookAchievementActions;

public abstract class IconBaseBinding extends ViewDataBinding {
  @Bindable
  protected int iconRes;

  @Bindable
  protected String title;

  @Bindable
  protected BookAchievementActions listener;

  public final TextView titleView;

  public final ImageView iconView;

  protected IconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }

  public abstract void setListener(@Nullable BookAchievementActions listener);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIconRes(int iconRes);
}
