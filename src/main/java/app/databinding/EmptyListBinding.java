/*
 * Connects a list screen's view model to an included empty-state layout by handing the item from
 * the view model's dialog LiveData to the included binding. setViewModel sets bit 0x2 and requests
 * a rebind. executeBindings then reads the LiveData and registers it as local field 0, so later
 * value changes come back through onFieldChange and set bit 0x1. It then forwards the current
 * value. The RecyclerView is passed to the base class and is not otherwise bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.booknavigation.otherbook.mine.TorteDexViewModel;

import app.layout.ActionItem;
import common.ListEmptyBinding;
import commonres.CommonLayoutRes;
import res.BR;
import res.ViewIds;

public class EmptyListBinding extends OtherBookListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"ggr_layout_list_empty"},
            new int[] {1},
            new int[] {CommonLayoutRes.ggr_layout_list_empty});
    sViewsWithIds = new SparseIntArray();
    // The list view is mapped into slot 2 of the three-slot array; slot 0 is the container and
    // slot 1 is the included empty layout.
    sViewsWithIds.put(ViewIds.book_list, 2);
  }
  private final RelativeLayout container;
  private final ListEmptyBinding emptyView;

  public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        );
    this.emptyView = (ListEmptyBinding) bindings[1];
    setContainedBinding(this.emptyView);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit and lies inside the 0x7 mask, so the LiveData is read
        // again on the next bind.
        mDirtyFlags = 0x4L;
    }
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings; any other id is ignored and
        // reports no change.
        return onChangeData((MutableLiveData<ActionItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(MutableLiveData<ActionItem> Data, int fieldId) {
    switch (fieldId) {
      case BR._all :
        {
          synchronized(this) {
              // 0x1 records a new LiveData value; returning true tells the framework that a rebind
              // is needed.
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TorteDexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TorteDexViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TorteDexViewModel viewModel = mViewModel;
    ActionItem androidxLifecycleMutableLiveDataGetValue = null;
    // Any of the three bits (new LiveData value, new view model, invalidate) triggers the same
    // re-read, because all three depend on the same view-model-to-LiveData chain.
    long changedFlags = dirtyFlags & 0x7L;

    if (changedFlags != 0) {
        LiveData viewModelDialogLiveData;
        if (viewModel != null) {
            // read viewModel.dialogLiveData
            viewModelDialogLiveData = viewModel.getDialogLiveData();
        }
        else {
            viewModelDialogLiveData = null;
        }
        // Registering on every pass moves the observer to the current LiveData, and null is passed
        // when there is no view model. LiveData is only observed once a lifecycle owner is set,
        // and setLifecycleOwner also passes that owner to the included binding.
        updateLiveDataRegistration(0, viewModelDialogLiveData);
        if (viewModelDialogLiveData != null) {
            // read viewModel.dialogLiveData.value
            androidxLifecycleMutableLiveDataGetValue = (ActionItem) viewModelDialogLiveData.getValue();
        }
    }
    if (changedFlags != 0) {
      // Example: with a null view model, or a LiveData holding no value, the item stays null and
      // null is what the empty layout receives.
      this.emptyView.setItem(androidxLifecycleMutableLiveDataGetValue);
    }
    // Runs the included binding's pending work in the same pass, so the item set above takes
    // effect now.
    executeBindingsOn(emptyView);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
