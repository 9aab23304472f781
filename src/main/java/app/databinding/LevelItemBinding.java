/*
 * Declares the binding for the level_item layout. It holds a LevelsEntity and one of its Level
 * entries, and a subclass turns them into view state through setLevels and setLevel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.LevelsEntity;
import res.LayoutRes;

public abstract class LevelItemBinding extends ViewDataBinding {
  protected LevelsEntity mLevels;

  protected LevelsEntity.Level mLevel;

  protected LevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLevels(LevelsEntity levels);

  public abstract void setLevel(LevelsEntity.Level level);

  public static LevelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates level_item through the binding machinery and casts the result, so that layout must
    // yield a LevelItemBinding; the shorter overload passes the default component.
    return (LevelItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.level_item, root, attachToRoot, component);
  }
}
