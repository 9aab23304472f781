/*
 * Declares the data-binding base for a list-item layout driven by a list of integers, and inflates
 * that layout into a typed binding. The four-argument inflate does the work. The three-argument
 * form passes it the default binding component.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.onboarding.LayoutRes;

import java.util.List;

public abstract class ListItemBinding extends ViewDataBinding {
  /**
   * Holds the last list given to setIndexList. Subclasses read it when a binding pass runs.
   */
  protected List<Integer> mIndexList;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndexList(List<Integer> indexList);

  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast assumes the binding created for LayoutRes.listItem is a subtype of this class.
    return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.listItem, root, attachToRoot, component);
  }
}
