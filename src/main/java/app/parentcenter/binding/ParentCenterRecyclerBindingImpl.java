/*
 * Concrete binding for the RecyclerView layout that binds no expressions. It maps the root and the
 * RecyclerView, stores the SettingViewModel passed in, and its executeBindings only clears the
 * dirty state.
 */
package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.SettingViewModel;

import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.IdRes;

public class ParentCenterRecyclerBindingImpl extends ParentCenterRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView is looked up by id at slot 1; the root at slot 0 has its tag cleared in the
    // constructor.
    sViewsWithIds.put(IdRes.recyclerView, 1);
  }
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1;

  public ParentCenterRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ParentCenterRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This bit only makes hasPendingBindings report true until the next pass clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, matching the zero local fields passed to the superclass.
    return false;
  }

  /**
   * Only stores the value. executeBindings() binds nothing, so no dirty bit is set and no change is announced.
   */
  @Override
  public void setPresenter(SettingViewModel Presenter) {
    this.presenter = Presenter;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean l = true;
    // The variable is accepted under BR.viewModel, not BR.presenter, and routed to setPresenter;
    // any other id returns false.
    if (BR.viewModel == variableId) {
      setPresenter((SettingViewModel) variable);
    }
    else {
      l = false;
    }
    return l;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock turns hasPendingBindings false; no view is touched.
      dirtyFlags = 0x0L;
    }
  }
}
