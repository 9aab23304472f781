package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.SettingViewModel;

import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.IdRes;

public class ParentCenterRecyclerBindingImpl extends ParentCenterRecyclerBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The recycler view is index 1 and the root is index 0, two views in total.
    sViewsWithIds.put(IdRes.recyclerView, 1);
  }
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1;

  public ParentCenterRecyclerBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.Y(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ParentCenterRecyclerBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    j0(root);
    T();
  }

  @Override
  public boolean O() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void T() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    d0();
  }

  @Override
  protected boolean Z(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only stores the value. l() binds nothing, so no dirty bit is set and no change is announced.
   */
  @Override
  public void setPresenter(SettingViewModel Presenter) {
    this.presenter = Presenter;
  }
  @Override
  public boolean k0(int variableId, Object variable)  {
    boolean l = true;
    // The presenter is registered under BR.viewModel, not a presenter id.
    if (BR.viewModel == variableId) {
      setPresenter((SettingViewModel) variable);
    }
    else {
      l = false;
    }
    return l;
  }

  /**
   * Clears all flags and binds no views.
   */
  @Override
  protected void l() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }
}
