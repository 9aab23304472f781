/*
 * Abstract data-binding class for a layout holding one RecyclerView, with a SettingViewModel
 * variable named presenter that a subclass sets. The static inflate methods bind an existing view
 * against LayoutRes.parentCenterRecycler and cast the result to this type.
 */
package app.parentcenter.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.SettingViewModel;

import com.alvetro.library.parentcenter.LayoutRes;

public abstract class ParentCenterRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Null until setPresenter is called on a subclass.
   */
  protected SettingViewModel presenter;

  protected ParentCenterRecyclerBinding(Object object, View view, int switchIndex,
      RecyclerView recyclerView) {
    super(object, view, switchIndex);
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(SettingViewModel presenter);

  /**
   * Forwards DataBindingUtil.getDefaultComponent() as the component to the two-argument overload.
   */
  public static ParentCenterRecyclerBinding inflate(View inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentCenterRecyclerBinding inflate(View inflater,
      Object component) {
    // The cast throws ClassCastException if the binding created for this layout is of another
    // type.
    return (ParentCenterRecyclerBinding) ViewDataBinding.bind(component, inflater, LayoutRes.parentCenterRecycler);
  }
}
