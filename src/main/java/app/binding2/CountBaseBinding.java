/*
 * Base binding holding one bindable int count, default 0; subclasses implement setCount to store
 * it and schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBaseBinding extends ViewDataBinding {
  @Bindable
  protected int count;

  protected CountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(int count);
}
